/*
 * Room data access for ReadListItem rows, each tied to a list by listUUID and carrying bookName,
 * bookUUID, star, cover, description and lastOpenTime columns. Reads come either as Flow streams
 * that Room re-emits on every table change or as one-shot suspend calls. Apart from the
 * whole-entity insert, update and delete, single rows are addressed by the pair of bookName and
 * listUUID. Rows with the same bookName under different listUUIDs are therefore changed
 * independently by these calls.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.ReadListItem

import kotlinx.coroutines.flow.Flow

@Dao
interface ReadListItemDao {

    @Query("SELECT * FROM ReadListItem WHERE enable = 1 ORDER BY orderId")
    fun getEnabledReadListItems(): Flow<List<ReadListItem>>

    @Query("SELECT * FROM ReadListItem WHERE enable = 0 ORDER BY orderId")
    fun getDisabledReadListItems(): Flow<List<ReadListItem>>

    @Query("SELECT * FROM ReadListItem ORDER BY orderId")
    fun getAllReadListItems(): Flow<List<ReadListItem>>

    @Query("SELECT * FROM ReadListItem ORDER BY orderId")
    fun getReadListItemsByOrder(): Flow<List<ReadListItem>>

    @Query("SELECT * FROM ReadListItem WHERE itemUUID = :itemUuid")
    suspend fun getReadListItemByItemUuid(itemUuid: String): ReadListItem?

    @Query("SELECT * FROM ReadListItem WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun getReadListItem(bookName: String, listUuid: String): ReadListItem?

    @Query("SELECT * FROM ReadListItem WHERE listUUID = :listUuid ORDER BY orderId")
    fun getReadListItemsByListUuid(listUuid: String): Flow<List<ReadListItem>>

    @Query("SELECT * FROM ReadListItem WHERE bookUUID = :bookUuid ORDER BY orderId")
    fun getReadListItemsByBookUuid(bookUuid: String): Flow<List<ReadListItem>>

    /**
     * Highest star comes first, with ties broken by orderId. For example, stars 5, 3, 3 with
     * orderIds 2, 7, 1 come out as the 5, then the 3 with orderId 1, then the 3 with orderId 7; a
     * star of 0 or NULL is left out.
     */
    @Query("SELECT * FROM ReadListItem WHERE bookStar > 0 ORDER BY bookStar DESC, orderId")
    fun getStarredReadListItems(): Flow<List<ReadListItem>>

    /**
     * Items with a NULL lastOpenTime are filtered out, so the list can be shorter than limit even
     * when the table holds more rows.
     */
    @Query("SELECT * FROM ReadListItem WHERE lastOpenTime IS NOT NULL ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentReadListItems(limit: Int): Flow<List<ReadListItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReadListItem(readListItem: ReadListItem): Long

    /**
     * REPLACE deletes any row clashing on the primary key or a unique index before inserting, so
     * the stored row becomes exactly the passed object, with nothing kept from the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReadListItems(readListItems: List<ReadListItem>): List<Long>

    @Update
    suspend fun updateReadListItem(readListItem: ReadListItem)

    @Update
    suspend fun updateReadListItems(readListItems: List<ReadListItem>)

    @Delete
    suspend fun deleteReadListItem(readListItem: ReadListItem)

    @Delete
    suspend fun deleteReadListItems(readListItems: List<ReadListItem>)

    /**
     * Removes every row matching both bookName and listUUID; an unmatched pair deletes nothing and
     * raises no error.
     */
    @Query("DELETE FROM ReadListItem WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun deleteReadListItem(bookName: String, listUuid: String)

    @Query("DELETE FROM ReadListItem WHERE listUUID = :listUuid")
    suspend fun deleteReadListItemsByList(listUuid: String)

    @Query("DELETE FROM ReadListItem WHERE bookUUID = :bookUuid")
    suspend fun deleteReadListItemsByBookUuid(bookUuid: String)

    /**
     * The enable filters above test for exactly 1 and 0, so pass one of those for the item to
     * appear in either filtered stream.
     */
    @Query("UPDATE ReadListItem SET enable = :enable WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemEnable(bookName: String, listUuid: String, enable: Int)

    @Query("UPDATE ReadListItem SET orderId = :orderId WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemOrder(bookName: String, listUuid: String, orderId: Int)

    @Query("UPDATE ReadListItem SET bookStar = :star WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemStar(bookName: String, listUuid: String, star: Int)

    @Query("UPDATE ReadListItem SET lastOpenTime = :openTime WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemLastOpenTime(bookName: String, listUuid: String, openTime: String)

    @Query("UPDATE ReadListItem SET coverImage = :coverImage WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemCover(bookName: String, listUuid: String, coverImage: String)

    @Query("UPDATE ReadListItem SET bookDesc = :desc WHERE bookName = :bookName AND listUUID = :listUuid")
    suspend fun updateReadListItemDesc(bookName: String, listUuid: String, desc: String)

    @Query("SELECT * FROM ReadListItem WHERE bookName LIKE '%' || :searchTerm || '%' OR bookAuthor LIKE '%' || :searchTerm || '%' OR bookDesc LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchReadListItems(searchTerm: String): Flow<List<ReadListItem>>

    /**
     * Unlike searchReadListItems, this matches only bookName, not author or description, and only
     * inside one list; an empty term returns that list's items with a non-null bookName in orderId
     * order.
     */
    @Query("SELECT * FROM ReadListItem WHERE listUUID = :listUuid AND bookName LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchReadListItemsByList(listUuid: String, searchTerm: String): Flow<List<ReadListItem>>

    @Query("SELECT COUNT(*) FROM ReadListItem")
    suspend fun getReadListItemCount(): Int

    @Query("SELECT COUNT(*) FROM ReadListItem WHERE enable = 1")
    suspend fun getEnabledReadListItemCount(): Int

    @Query("SELECT COUNT(*) FROM ReadListItem WHERE listUUID = :listUuid")
    suspend fun getReadListItemCountByList(listUuid: String): Int

    /**
     * On an empty table MAX is NULL, so this returns 0 instead.
     */
    @Query("SELECT COALESCE(MAX(orderId), 0) FROM ReadListItem")
    suspend fun getMaxOrderId(): Int
}
