package com.mivavan.app.ui.stats

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.HourlyReadRecord
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadStatsFragmentTest {

    @Test
    fun dayStatsSumTheDaysHourlyRecordsPerHourAndPerBook() = runBlocking {
        appDb.clearAllTables()
        val book = Book(bookName = "三体")
        appDb.bookDao.insert(book)
        val dao = appDb.hourlyReadRecordDao
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-01", readHour = 9, readDuration = 1800))
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-01", readHour = 21, readDuration = 1925))
        dao.insert(HourlyReadRecord(bookUuid = "gone", readDate = "2026-12-01", readHour = 21, readDuration = 90))
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-02", readHour = 9, readDuration = 600))

        val day = JSONObject(ReadStatsFragment().getDayStatsJson("2026-12-01"))

        assertEquals(3815L, day.getLong("totalSeconds"))
        assertEquals(1L, day.getLong("totalHours"))
        assertEquals(3L, day.getLong("remainingMinutes"))
        assertEquals(24, day.getJSONArray("hourlyData").length())
        assertEquals(30L, day.getJSONArray("hourlyData").getLong(9))
        assertEquals(33L, day.getJSONArray("hourlyData").getLong(21))
        val books = day.getJSONArray("books")
        assertEquals("三体", books.getJSONObject(0).getString("name"))
        assertEquals(3725L, books.getJSONObject(0).getLong("readSeconds"))
        assertEquals("未知书籍", books.getJSONObject(1).getString("name"))
    }

    @Test
    fun theWeekStartsOnTheMondayOfItsWeek() {
        val format = ReadStatsFragment().dateFormat
        fun start(date: String) = format.format(StatsPageUpdater.weekStart(Calendar.getInstance().apply { time = format.parse(date)!! }).time)
        assertEquals("2026-02-23", start("2026-03-01")) // a Sunday: the Monday before it
        assertEquals("2026-03-02", start("2026-03-02")) // a Monday: that day
    }
}
