/*
 * Room data access for the ReadList table, where Flow-returning queries are re-run and re-emitted
 * by Room whenever the table changes, while suspend calls run once. Every list query sorts by
 * orderId. The enable filters test for exactly 1 or 0, so writers such as updateReadListEnable
 * must store one of those values for a row to show in the filtered streams.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.ReadList

import kotlinx.coroutines.flow.Flow

@Dao
interface ReadListDao {

    @Query("SELECT * FROM ReadList WHERE enable = 1 ORDER BY orderId")
    fun getEnabledReadLists(): Flow<List<ReadList>>

    /**
     * A row whose enable is NULL, or any value other than 0 and 1, appears in neither this stream
     * nor the enabled one, only in getAllReadLists.
     */
    @Query("SELECT * FROM ReadList WHERE enable = 0 ORDER BY orderId")
    fun getDisabledReadLists(): Flow<List<ReadList>>

    @Query("SELECT * FROM ReadList ORDER BY orderId")
    fun getAllReadLists(): Flow<List<ReadList>>

    @Query("SELECT * FROM ReadList ORDER BY orderId")
    fun getReadListsByOrder(): Flow<List<ReadList>>

    @Query("SELECT * FROM ReadList WHERE id = :id")
    suspend fun getReadListById(id: Long): ReadList?

    @Query("SELECT * FROM ReadList WHERE listUUID = :listUuid")
    suspend fun getReadListByUuid(listUuid: String): ReadList?

    @Query("SELECT * FROM ReadList WHERE listName = :listName")
    suspend fun getReadListByName(listName: String): ReadList?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReadList(readList: ReadList): Long

    /**
     * With REPLACE, a row clashing on the primary key or a unique index is deleted and the new
     * object is inserted whole, so no fields are merged; the returned row ids follow the input
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReadLists(readLists: List<ReadList>): List<Long>

    @Update
    suspend fun updateReadList(readList: ReadList)

    @Update
    suspend fun updateReadLists(readLists: List<ReadList>)

    @Delete
    suspend fun deleteReadList(readList: ReadList)

    @Delete
    suspend fun deleteReadLists(readLists: List<ReadList>)

    @Query("DELETE FROM ReadList WHERE id = :id")
    suspend fun deleteReadListById(id: Long)

    @Query("DELETE FROM ReadList WHERE listUUID = :listUuid")
    suspend fun deleteReadListByUuid(listUuid: String)

    @Query("DELETE FROM ReadList WHERE listName = :listName")
    suspend fun deleteReadListByName(listName: String)

    @Query("UPDATE ReadList SET enable = :enable WHERE id = :id")
    suspend fun updateReadListEnable(id: Long, enable: Int)

    @Query("UPDATE ReadList SET orderId = :orderId WHERE id = :id")
    suspend fun updateReadListOrder(id: Long, orderId: Int)

    @Query("UPDATE ReadList SET listName = :name WHERE id = :id")
    suspend fun updateReadListName(id: Long, name: String)

    @Query("UPDATE ReadList SET listDesc = :desc WHERE id = :id")
    suspend fun updateReadListDesc(id: Long, desc: String)

    @Query("UPDATE ReadList SET coverImg = :coverImg WHERE id = :id")
    suspend fun updateReadListCover(id: Long, coverImg: String)

    /**
     * LIKE here is case-insensitive for ASCII and treats % and _ in searchTerm as wildcards. An
     * empty term matches every row with a non-null name or description, and a NULL listDesc alone
     * never matches.
     */
    @Query("SELECT * FROM ReadList WHERE listName LIKE '%' || :searchTerm || '%' OR listDesc LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchReadLists(searchTerm: String): Flow<List<ReadList>>

    @Query("SELECT COUNT(*) FROM ReadList")
    suspend fun getReadListCount(): Int

    @Query("SELECT COUNT(*) FROM ReadList WHERE enable = 1")
    suspend fun getEnabledReadListCount(): Int

    @Query("SELECT MAX(orderId) FROM ReadList")
    suspend fun getMaxOrderId(): Int

    /**
     * A negative limit means no cap in SQLite, and 0 returns an empty list.
     */
    @Query("SELECT * FROM ReadList ORDER BY orderId LIMIT :limit")
    fun getTopReadLists(limit: Int): Flow<List<ReadList>>
}
