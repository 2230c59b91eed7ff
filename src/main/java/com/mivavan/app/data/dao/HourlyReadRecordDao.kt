/*
 * Room data-access interface for per-hour reading time: each HourlyReadRecord row holds a
 * readDuration for one book, readDate and readHour, and most queries sum that column grouped by
 * day, month, year, hour or book. Range filters and month or year grouping compare and cut
 * readDate as text, so they order correctly only if every stored date has a fixed-width year-first
 * form; for text shaped yyyy-MM-dd, SUBSTR 1..7 gives yyyy-MM and 1..4 gives yyyy. Grouped results
 * land in the nested summary classes. getRecord finds the row for a book, date and hour, and its
 * id is what updateReadDuration needs.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.HourlyReadRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface HourlyReadRecordDao {
    /**
     * Newest first: dates descend as text, then hours descend within each date.
     */
    @Query("SELECT * FROM HourlyReadRecord ORDER BY readDate DESC, readHour DESC")
    fun getAllRecords(): Flow<List<HourlyReadRecord>>
    
    @Query("SELECT * FROM HourlyReadRecord WHERE bookUuid = :bookUuid ORDER BY readDate DESC, readHour DESC")
    fun getRecordsByBook(bookUuid: String): Flow<List<HourlyReadRecord>>
    
    @Query("SELECT * FROM HourlyReadRecord WHERE readDate = :date ORDER BY readHour DESC")
    fun getRecordsByDate(date: String): Flow<List<HourlyReadRecord>>
    
    /**
     * Returns null when nothing matches; if several rows share book, date and hour, Room hands
     * back only the first.
     */
    @Query("SELECT * FROM HourlyReadRecord WHERE bookUuid = :bookUuid AND readDate = :date AND readHour = :hour")
    suspend fun getRecord(bookUuid: String, date: String, hour: Int): HourlyReadRecord?
    
    @Query("SELECT SUM(readDuration) FROM HourlyReadRecord WHERE bookUuid = :bookUuid AND readDate = :date")
    suspend fun getDailyReadTime(bookUuid: String, date: String): Long?
    
    @Query("SELECT SUM(readDuration) FROM HourlyReadRecord WHERE bookUuid = :bookUuid")
    suspend fun getTotalReadTime(bookUuid: String): Long?
    
    @Query("SELECT SUM(readDuration) FROM HourlyReadRecord")
    suspend fun getTotalReadTime(): Long?

    @Query("SELECT SUM(readDuration) FROM HourlyReadRecord")
    suspend fun getAllReadTime(): Long?
    
    @Query("SELECT SUM(readDuration) FROM HourlyReadRecord WHERE readDate = :date")
    suspend fun getAllBooksReadTimeByDate(date: String): Long?
    
    // 获取每日阅读统计（所有书籍）
    @Query("""
        SELECT readDate, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate >= :startDate AND readDate <= :endDate 
        GROUP BY readDate
    """)
    /**
     * Both bounds are inclusive, and only dates with records appear, so unread days are missing
     * rather than zero; with no ORDER BY the row order is left to SQLite.
     */
    suspend fun getDailyReadTimeInRange(startDate: String, endDate: String): List<DailyReadSummary>
    
    // 获取某本书的每日阅读统计
    @Query("""
        SELECT readDate, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE bookUuid = :bookUuid 
        GROUP BY readDate 
        ORDER BY readDate DESC 
        LIMIT :limit
    """)
    /**
     * Takes the latest limit days on which this book has any records, newest first; unread days
     * are skipped, so a limit of 7 can span more than a week.
     */
    suspend fun getRecentReadDays(bookUuid: String, limit: Int): List<DailyReadSummary>
    
    // 获取阅读时长最高的某一天
    @Query("""
        SELECT readDate, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate >= :startDate AND readDate <= :endDate 
        GROUP BY readDate 
        ORDER BY totalTime DESC 
        LIMIT 1
    """)
    /**
     * Returns null for an empty range; when two days tie on totalTime, which one comes back is up
     * to SQLite.
     */
    suspend fun getMaxDayInRange(startDate: String, endDate: String): DailyReadSummary?
    
    // 按年统计每月的阅读时长
    @Query("""
        SELECT 
            SUBSTR(readDate, 1, 7) as readDate, 
            SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate >= :startDate AND readDate <= :endDate 
        GROUP BY SUBSTR(readDate, 1, 7) 
        ORDER BY readDate
    """)
    /**
     * Aliasing the month prefix as readDate lets it fill DailyReadSummary.readDate; two rows in
     * one month with 600 and 900 yield a single row with totalTime 1500.
     */
    suspend fun getMonthlyReadTimeInYear(startDate: String, endDate: String): List<DailyReadSummary>

    // 获取指定日期各小时的阅读分布
    @Query("""
        SELECT readHour, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate = :date 
        GROUP BY readHour 
        ORDER BY readHour
    """)
    /**
     * Only hours that have records appear, in ascending order, so a 24-slot chart must fill the
     * gaps itself.
     */
    suspend fun getHourlyDistribution(date: String): List<HourlyReadSummary>

    // 获取某本书在指定日期各小时的阅读分布
    @Query("""
        SELECT readHour, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE bookUuid = :bookUuid AND readDate = :date 
        GROUP BY readHour 
        ORDER BY readHour
    """)
    suspend fun getHourlyReadPattern(bookUuid: String, date: String): List<HourlyReadSummary>

    // 获取指定日期所有书籍的阅读时长排行
    @Query("""
        SELECT bookUuid, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate = :date 
        GROUP BY bookUuid 
        ORDER BY totalTime DESC 
        LIMIT :limit
    """)
    /**
     * The default limit of 100 applies only to Kotlin callers that omit it.
     */
    suspend fun getBookReadTimeByDate(date: String, limit: Int = 100): List<BookReadTimeSummary>

    // 获取每年的阅读时长统计
    @Query("""
        SELECT 
            SUBSTR(readDate, 1, 4) as readDate, 
            SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        GROUP BY SUBSTR(readDate, 1, 4) 
        ORDER BY readDate
    """)
    /**
     * Groups over the whole table by the first four characters of readDate, with no date filter.
     */
    suspend fun getYearlyReadTime(): List<DailyReadSummary>

    // 获取全时间段各书籍的阅读时长排行
    @Query("""
        SELECT bookUuid, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        GROUP BY bookUuid 
        ORDER BY totalTime DESC 
        LIMIT :limit
    """)
    /**
     * Counts every date ever recorded, largest total first.
     */
    suspend fun getTopBooksByReadTime(limit: Int): List<BookReadTimeSummary>

    // 获取时间段内的总阅读时长
    @Query("""
        SELECT SUM(readDuration) 
        FROM HourlyReadRecord 
        WHERE readDate >= :startDate AND readDate <= :endDate
    """)
    /**
     * SUM over no rows is NULL, hence Long?; the other single-value sums return null on no data
     * for the same reason.
     */
    suspend fun getTotalReadTimeInRange(startDate: String, endDate: String): Long?
    
    // 获取各书籍的阅读时长（时间段内）
    @Query("""
        SELECT bookUuid, SUM(readDuration) as totalTime 
        FROM HourlyReadRecord 
        WHERE readDate >= :startDate AND readDate <= :endDate 
        GROUP BY bookUuid 
        ORDER BY totalTime DESC
    """)
    /**
     * Unlike the per-date ranking, this has no LIMIT, so every book read in the range is returned.
     */
    suspend fun getBookReadTimeInRange(startDate: String, endDate: String): List<BookReadTimeSummary>
    
    /**
     * Room fills these classes by column name, so the aliases readDate, bookUuid, readHour and
     * totalTime in the queries must match the property names here and in the two classes below.
     */
    data class DailyReadSummary(
        val readDate: String,
        val totalTime: Long
    )
    
    data class BookReadTimeSummary(
        val bookUuid: String,
        val totalTime: Long
    )

    data class HourlyReadSummary(
        val readHour: Int,
        val totalTime: Long
    )
    
    /**
     * Grouping by bookUuid and deviceId gives one summary per book per device. Both Book joins use
     * the same condition, so bookName comes from Book when a match exists and is otherwise the
     * uuid itself; lastReadTime is the newest lastUpdated, and results sort by it, newest first.
     */
    @Query("""
        SELECT 
            h.bookUuid,
            COALESCE(b.bookName, b2.bookName, h.bookUuid) as bookName,
            CAST(SUM(h.readDuration) AS INTEGER) as totalReadTime,
            MAX(h.lastUpdated) as lastReadTime,
            h.deviceId
        FROM HourlyReadRecord h
        LEFT JOIN Book b ON h.bookUuid = b.uuid
        LEFT JOIN Book b2 ON h.bookUuid = b2.uuid
        WHERE h.bookUuid LIKE '%' || :searchKey || '%' 
           OR COALESCE(b.bookName, b2.bookName, h.bookUuid) LIKE '%' || :searchKey || '%'
        GROUP BY h.bookUuid, h.deviceId
        ORDER BY MAX(h.lastUpdated) DESC
    """)
    suspend fun getBookReadSummaries(searchKey: String = ""): List<com.mivavan.app.data.entities.BookReadSummary>

    /**
     * Same query as getRecord.
     */
    @Query("SELECT * FROM HourlyReadRecord WHERE bookUuid = :bookUuid AND readDate = :date AND readHour = :hour")
    suspend fun getRecordByBookAndHour(bookUuid: String, date: String, hour: Int): HourlyReadRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: HourlyReadRecord)

    /**
     * Matches by primary key; a record with no matching id changes nothing.
     */
    @Update
    suspend fun update(record: HourlyReadRecord)

    @Delete
    suspend fun delete(record: HourlyReadRecord)

    /**
     * Sets the duration to the given value rather than adding to it, and updates by id without
     * loading the entity.
     */
    @Query("UPDATE HourlyReadRecord SET readDuration = :newDuration, lastUpdated = :lastUpdated WHERE id = :id")
    suspend fun updateReadDuration(id: Long, newDuration: Long, lastUpdated: Long)
    
    /**
     * Same statement as deleteByBook.
     */
    @Query("DELETE FROM HourlyReadRecord WHERE bookUuid = :bookUuid")
    suspend fun deleteByBookUuid(bookUuid: String)
    
    @Query("DELETE FROM HourlyReadRecord WHERE bookUuid = :bookUuid AND readDate = :date")
    suspend fun deleteByBookAndDate(bookUuid: String, date: String)
    
    /**
     * Strict text comparison keeps the records dated beforeDate itself.
     */
    @Query("DELETE FROM HourlyReadRecord WHERE readDate < :beforeDate")
    suspend fun deleteOldRecords(beforeDate: String)
    
    /**
     * Removes every record for every book.
     */
    @Query("DELETE FROM HourlyReadRecord")
    suspend fun clearAll()

    /**
     * Same statement as deleteByBookUuid.
     */
    @Query("DELETE FROM HourlyReadRecord WHERE bookUuid = :bookUuid")
    suspend fun deleteByBook(bookUuid: String)
}
