/*
 * Room DAO for a category tree in which each BookCat points to its parent by name through
 * parentCatName, and root rows have a null parent. Non-negative catIds are single-bit values, so
 * their sum works as a bitmask: getUnusedId picks the next free bit and isInRules checks that an
 * id has this form. Lists come back ordered by orderId, and the Flow variants emit again whenever
 * the table changes. Renaming a parent needs updateParentCatName so its children stay attached,
 * and updateAllBookCounts rebuilds bookCount from the Book table.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.BookCat

import kotlinx.coroutines.flow.Flow

@Dao
interface BookCatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookCat:BookCat)

    @Update
    fun update(vararg bookCat:BookCat)

    @Delete
    fun delete(vararg bookCat:BookCat)

    @Query("UPDATE BookCat SET lastReadTime = :time WHERE catName = :catName")
    fun updateLastReadTime(catName: String, time: Long)

    @Query("SELECT * FROM BookCat where parentCatName is null ORDER BY `orderId`")
    fun flowRootCats() : Flow<List<BookCat>?>


    @Query("SELECT * FROM BookCat where catId >= 0 ORDER BY `orderId`")
    fun flowSelect() : Flow<List<BookCat>?>

    @Query("SELECT * FROM BookCat ORDER BY `orderId`")
    fun flowAll() : Flow<List<BookCat>?>

    @Query("SELECT * FROM BookCat ORDER BY `orderId`")
    fun getAll() : List<BookCat>

    @Query("select * from BookCat where catId = :id")
    fun getByID(id: Long) : BookCat?

    @Query("select * from BookCat where catName = :catName")
    fun getByName(catName: String) : BookCat?

    @Query("select * from BookCat where catName = :catName and parentCatName = (select catName from BookCat where catId = :parentId)")
    fun getByNameAndParentId(catName: String, parentId: Long) : BookCat?

    @Query("select * from BookCat where catName = :catName and parentCatName is null")
    fun getByNameAndParentNull(catName: String) : BookCat?

    @Query("SELECT sum(catId) FROM BookCat where catId >= 0")
    fun getIdsSum() : Long


    @Query("SELECT MAX(`orderId`) FROM BookCat where catId >= 0")
    fun getMaxOrder() : Int

    @Query("SELECT catName FROM BookCat")
    fun getAllCatNames(): List<String>

    /**
     * Reads the sum of all non-negative catIds and returns the lowest bit that is not set in it,
     * treating the sum as a bitmask of ids already taken. Example: ids 1, 2 and 8 sum to 11
     * (binary 1011); bits 1 and 2 are set and bit 4 is clear, so 4 is returned.
     */
    fun getUnusedId(): Long {
        val sum = getIdsSum()

        val bits = 64
        var mask = 1L

        for (i in 0 until bits) {
            if ((sum and mask) == 0L) {
                return mask
            }
            mask = mask shl 1
        }
        // Reached only when all 64 bits of the sum are set.
        return 0L // 全部都被用了
    }

    /**
     * Negative ids always pass. A non-negative id passes only if clearing its lowest set bit
     * leaves zero: 8 and 7 gives 0, so 8 passes; 6 and 5 gives 4, so 6 fails. An id of 0 also
     * passes, since 0 and -1 is 0.
     */
    fun isInRules(id: Long): Boolean {
        if (id < 0) {
            return true
        }
        // 判断是否为 2 的幂（即只有一个位为 1）
        return (id and (id - 1)) == 0L
    }

    // 获取根分类（parentCatName为null且show>0）
    @Query("SELECT * FROM BookCat WHERE parentCatName IS NULL and show > 0 ORDER BY `orderId`")
    fun getRootCats(): List<BookCat>?

    // 获取某父分类下的子分类（且show>0）
    @Query("SELECT * FROM BookCat WHERE parentCatName = :pName and show > 0 ORDER BY `orderId`")
    fun getSubCatsByCatName(pName: String): List<BookCat>

    @Query("SELECT * FROM BookCat WHERE parentCatName = :pName ORDER BY `orderId`")
    fun getSubCatsByCatNameAll(pName: String): List<BookCat>

    @Query("SELECT * FROM BookCat WHERE parentCatName = :pName and show > 0 ORDER BY `orderId`")
    fun flowSubCatsByName(pName: String): Flow<List<BookCat>?>

    @Query("SELECT * FROM BookCat WHERE catName like '%'||:key||'%'")
    fun flowSearch(key: String) : Flow<List<BookCat>?>

    @Query("SELECT * FROM BookCat WHERE catName like '%'||:key||'%'")
    fun search(key: String) : List<BookCat>?

    @Query("SELECT * FROM BookCat WHERE parentCatName = :parentCatName AND catName like '%'||:key||'%'")
    fun searchInCategory(key: String, parentCatName: String) : List<BookCat>

    // 更新所有分类的书籍计数
    @Query("""
        UPDATE BookCat 
        SET bookCount = (
            SELECT COUNT(*) FROM Book WHERE Book.catName = BookCat.catName
        )
    """)
    /**
     * Recounts each category from the Book rows whose catName equals its own, so a category with
     * no books gets 0.
     */
    fun updateAllBookCounts()
    
    // 更新父级分类名称（当父级分类名称更改时）
    @Query("UPDATE BookCat SET parentCatName = :newParentName WHERE parentCatName = :oldParentName")
    fun updateParentCatName(oldParentName: String, newParentName: String)

    /**
     * Removes every category except the one with catId 1.
     */
    @Query("DELETE FROM BookCat where catId != 1")
    fun deleteAll()
    
}
