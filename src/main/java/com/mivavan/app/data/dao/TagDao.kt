/*
 * Room data access for the Tag table, where tags are addressed either by id or by tagName. The
 * bookCount counter is adjusted in place by incrementBookCount and decrementBookCount. getUsedTags
 * and getUnusedTags split the table on that counter, so a tag moves between those Flow streams as
 * soon as its count crosses zero.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.Tag

import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao {

    /**
     * Ties on orderId are broken by the most recent lastOpenTime first.
     */
    @Query("SELECT * FROM Tag ORDER BY orderId, lastOpenTime DESC")
    fun getAllTags(): Flow<List<Tag>>

    @Query("SELECT * FROM Tag ORDER BY orderId")
    fun getTagsByOrder(): Flow<List<Tag>>

    @Query("SELECT * FROM Tag ORDER BY bookCount DESC LIMIT :limit")
    fun getTopTags(limit: Int): Flow<List<Tag>>

    @Query("SELECT * FROM Tag ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentTags(limit: Int): Flow<List<Tag>>

    @Query("SELECT * FROM Tag WHERE id = :id")
    suspend fun getTagById(id: Long): Tag?

    @Query("SELECT * FROM Tag WHERE tagName = :tagName")
    suspend fun getTagByName(tagName: String): Tag?

    @Query("SELECT * FROM Tag WHERE tagName LIKE '%' || :searchTerm || '%' ORDER BY bookCount DESC, lastOpenTime DESC")
    fun searchTags(searchTerm: String): Flow<List<Tag>>

    /**
     * Ties on bookCount fall back to the newest lastOpenTime, so of two tags with 4 books each,
     * the more recently opened one is listed first.
     */
    @Query("SELECT * FROM Tag WHERE bookCount > 0 ORDER BY bookCount DESC, lastOpenTime DESC")
    fun getUsedTags(): Flow<List<Tag>>

    @Query("SELECT * FROM Tag WHERE bookCount = 0 ORDER BY tagName")
    fun getUnusedTags(): Flow<List<Tag>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTag(tag: Tag): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTags(tags: List<Tag>): List<Long>

    @Update
    suspend fun updateTag(tag: Tag)

    @Update
    suspend fun updateTags(tags: List<Tag>)

    @Delete
    suspend fun deleteTag(tag: Tag)

    @Delete
    suspend fun deleteTags(tags: List<Tag>)

    @Query("DELETE FROM Tag WHERE id = :id")
    suspend fun deleteTagById(id: Long)

    @Query("DELETE FROM Tag WHERE tagName = :tagName")
    suspend fun deleteTagByName(tagName: String)

    /**
     * Adds one in SQL without reading the row first; a name with no matching tag changes nothing
     * and creates no tag.
     */
    @Query("UPDATE Tag SET bookCount = bookCount + 1 WHERE tagName = :tagName")
    suspend fun incrementBookCount(tagName: String)

    /**
     * The bookCount > 0 guard keeps the counter from going negative: at 0 the call leaves the row
     * unchanged.
     */
    @Query("UPDATE Tag SET bookCount = bookCount - 1 WHERE tagName = :tagName AND bookCount > 0")
    suspend fun decrementBookCount(tagName: String)

    @Query("UPDATE Tag SET lastOpenTime = :openTime WHERE tagName = :tagName")
    suspend fun updateLastOpenTime(tagName: String, openTime: String)

    /**
     * Renames every row whose tagName equals oldName and touches only this table.
     */
    @Query("UPDATE Tag SET tagName = :newName WHERE tagName = :oldName")
    suspend fun updateTagName(oldName: String, newName: String)

    @Query("UPDATE Tag SET coverImg = :coverImg WHERE id = :id")
    suspend fun updateTagCover(id: Long, coverImg: String)

    @Query("SELECT COUNT(*) FROM Tag")
    suspend fun getTagCount(): Int

    @Query("SELECT COUNT(*) FROM Tag WHERE bookCount > 0")
    suspend fun getUsedTagCount(): Int

    @Query("SELECT MAX(orderId) FROM Tag")
    suspend fun getMaxOrderId(): Int
}
