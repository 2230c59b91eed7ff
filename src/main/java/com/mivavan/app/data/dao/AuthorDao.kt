package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.Author

import kotlinx.coroutines.flow.Flow

/**
 * 作者数据访问对象
 */
@Dao
interface AuthorDao {

    /**
     * 插入作者
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthor(author: Author)

    /**
     * 批量插入作者
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthors(authors: List<Author>)

    /**
     * 更新作者信息
     */
    @Update
    suspend fun updateAuthor(author: Author)

    /**
     * 批量更新作者
     */
    @Update
    suspend fun updateAuthors(authors: List<Author>)

    /**
     * 删除作者
     */
    @Delete
    suspend fun deleteAuthor(author: Author)

    /**
     * 根据作者ID删除作者
     */
    @Query("DELETE FROM Author WHERE id = :id")
    suspend fun deleteAuthorById(id: Long)

    /**
     * 根据作者名删除作者
     */
    @Query("DELETE FROM Author WHERE authorName = :authorName")
    suspend fun deleteAuthorByName(authorName: String)

    /**
     * 批量删除作者
     */
    @Delete
    suspend fun deleteAuthors(authors: List<Author>)

    /**
     * 获取所有作者（按orderId排序）
     */
    @Query("SELECT * FROM Author ORDER BY orderId, lastOpenTime DESC")
    fun getAllAuthors(): Flow<List<Author>>

    /**
     * 获取所有作者（按orderId排序）
     */
    @Query("SELECT * FROM Author ORDER BY orderId")
    fun getAuthorsByOrder(): Flow<List<Author>>

    /**
     * 根据作者ID获取作者
     */
    @Query("SELECT * FROM Author WHERE id = :id")
    suspend fun getAuthorById(id: Long): Author?

    /**
     * 根据作者名获取作者
     */
    @Query("SELECT * FROM Author WHERE authorName = :authorName")
    suspend fun getAuthorByName(authorName: String): Author?

    /**
     * 获取最近使用的作者（按最后打开时间排序）
     */
    @Query("SELECT * FROM Author ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentAuthors(limit: Int): Flow<List<Author>>

    /**
     * 获取书籍最多的作者
     */
    @Query("SELECT * FROM Author ORDER BY bookCount DESC LIMIT :limit")
    fun getTopAuthors(limit: Int): Flow<List<Author>>

    /**
     * 获取作者总数
     */
    @Query("SELECT COUNT(*) FROM Author")
    suspend fun getAuthorCount(): Int

    /**
     * 获取当前最大order值
     */
    @Query("SELECT MAX(orderId) FROM Author")
    suspend fun getMaxOrderId(): Int?

    /**
     * 增加作者的书籍数量
     */
    @Query("UPDATE Author SET bookCount = bookCount + 1 WHERE authorName = :authorName")
    suspend fun incrementBookCount(authorName: String)

    /**
     * 减少作者的书籍数量
     */
    @Query("UPDATE Author SET bookCount = bookCount - 1 WHERE authorName = :authorName AND bookCount > 0")
    suspend fun decrementBookCount(authorName: String)

    /**
     * 更新作者最后打开时间
     */
    @Query("UPDATE Author SET lastOpenTime = :openTime WHERE authorName = :authorName")
    suspend fun updateLastOpenTime(authorName: String, openTime: String)

    /**
     * 搜索作者（按作者名模糊搜索）
     */
    @Query("SELECT * FROM Author WHERE authorName LIKE '%' || :searchTerm || '%' ORDER BY bookCount DESC")
    fun searchAuthors(searchTerm: String): Flow<List<Author>>
}
