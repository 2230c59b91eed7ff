/*
 * Room data access for the SearchEngine table, where Flow queries are re-emitted by Room whenever
 * the table changes and suspend calls run once. The single-column UPDATE methods address a row by
 * id and leave its other columns as they are. The enable and isHomePage filters test for exactly
 * 1, or 0 for disabled engines. The Int given to updateSearchEngineEnable and
 * updateSearchEngineHomePage must therefore be one of those for the row to appear in them.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.SearchEngine

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchEngineDao {

    @Query("SELECT * FROM SearchEngine WHERE enable = 1 ORDER BY orderId")
    fun getEnabledSearchEngines(): Flow<List<SearchEngine>>

    @Query("SELECT * FROM SearchEngine WHERE enable = 0 ORDER BY orderId")
    fun getDisabledSearchEngines(): Flow<List<SearchEngine>>

    @Query("SELECT * FROM SearchEngine ORDER BY orderId")
    fun getAllSearchEngines(): Flow<List<SearchEngine>>

    @Query("SELECT * FROM SearchEngine ORDER BY orderId")
    fun getSearchEnginesByOrder(): Flow<List<SearchEngine>>

    @Query("SELECT * FROM SearchEngine WHERE id = :id")
    suspend fun getSearchEngineById(id: Long): SearchEngine?

    @Query("SELECT * FROM SearchEngine WHERE engineUUID = :engineUuid")
    suspend fun getSearchEngineByUuid(engineUuid: String): SearchEngine?

    @Query("SELECT * FROM SearchEngine WHERE engineName = :engineName")
    suspend fun getSearchEngineByName(engineName: String): SearchEngine?

    @Query("SELECT * FROM SearchEngine WHERE isHomePage = 1 ORDER BY orderId")
    fun getHomePageEngines(): Flow<List<SearchEngine>>

    /**
     * There is no NULL filter here: SQLite sorts NULL last under DESC, so engines with no
     * lastOpenTime fill the tail after all dated ones when limit leaves room.
     */
    @Query("SELECT * FROM SearchEngine ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentSearchEngines(limit: Int): Flow<List<SearchEngine>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchEngine(searchEngine: SearchEngine): Long

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique index and inserts the
     * passed object whole; the returned row ids match the input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchEngines(searchEngines: List<SearchEngine>): List<Long>

    /**
     * Room finds the row by the entity's primary key and overwrites every column; with no matching
     * row nothing changes and no error is raised.
     */
    @Update
    suspend fun updateSearchEngine(searchEngine: SearchEngine)

    @Update
    suspend fun updateSearchEngines(searchEngines: List<SearchEngine>)

    @Delete
    suspend fun deleteSearchEngine(searchEngine: SearchEngine)

    @Delete
    suspend fun deleteSearchEngines(searchEngines: List<SearchEngine>)

    @Query("DELETE FROM SearchEngine WHERE id = :id")
    suspend fun deleteSearchEngineById(id: Long)

    @Query("DELETE FROM SearchEngine WHERE engineUUID = :engineUuid")
    suspend fun deleteSearchEngineByUuid(engineUuid: String)

    /**
     * Deletes every engine with this exact name, not just the first, since the WHERE clause has no
     * limit.
     */
    @Query("DELETE FROM SearchEngine WHERE engineName = :engineName")
    suspend fun deleteSearchEngineByName(engineName: String)

    @Query("UPDATE SearchEngine SET enable = :enable WHERE id = :id")
    suspend fun updateSearchEngineEnable(id: Long, enable: Int)

    @Query("UPDATE SearchEngine SET orderId = :orderId WHERE id = :id")
    suspend fun updateSearchEngineOrder(id: Long, orderId: Int)

    @Query("UPDATE SearchEngine SET isHomePage = :isHomePage WHERE id = :id")
    suspend fun updateSearchEngineHomePage(id: Long, isHomePage: Int)

    @Query("UPDATE SearchEngine SET lastOpenTime = :openTime WHERE id = :id")
    suspend fun updateSearchEngineLastOpenTime(id: Long, openTime: String)

    @Query("UPDATE SearchEngine SET engineName = :name WHERE id = :id")
    suspend fun updateSearchEngineName(id: Long, name: String)

    @Query("UPDATE SearchEngine SET engineDesc = :desc WHERE id = :id")
    suspend fun updateSearchEngineDesc(id: Long, desc: String)

    @Query("UPDATE SearchEngine SET engineIcon = :icon WHERE id = :id")
    suspend fun updateSearchEngineIcon(id: Long, icon: String)

    @Query("UPDATE SearchEngine SET engineUrl = :url WHERE id = :id")
    suspend fun updateSearchEngineUrl(id: Long, url: String)

    @Query("UPDATE SearchEngine SET appendExt = :appendExt WHERE id = :id")
    suspend fun updateSearchEngineAppendExt(id: Long, appendExt: String)

    @Query("UPDATE SearchEngine SET encoding = :encoding WHERE id = :id")
    suspend fun updateSearchEngineEncoding(id: Long, encoding: String)

    /**
     * Matching is case-insensitive for ASCII, with % and _ in searchTerm acting as wildcards; a
     * NULL engineDesc never matches, so such rows are found only by name.
     */
    @Query("SELECT * FROM SearchEngine WHERE engineName LIKE '%' || :searchTerm || '%' OR engineDesc LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchSearchEngines(searchTerm: String): Flow<List<SearchEngine>>

    @Query("SELECT COUNT(*) FROM SearchEngine")
    suspend fun getSearchEngineCount(): Int

    @Query("SELECT COUNT(*) FROM SearchEngine WHERE enable = 1")
    suspend fun getEnabledSearchEngineCount(): Int

    /**
     * Counts the flag alone, regardless of enable, so disabled home-page engines are included,
     * just as in getHomePageEngines.
     */
    @Query("SELECT COUNT(*) FROM SearchEngine WHERE isHomePage = 1")
    suspend fun getHomePageEngineCount(): Int

    /**
     * On an empty table MAX is NULL, so this returns 0 instead.
     */
    @Query("SELECT COALESCE(MAX(orderId), 0) FROM SearchEngine")
    suspend fun getMaxOrderId(): Int
}
