/*
 * Tests the reading statistics pages. It covers the per-day JSON that ReadStatsFragment builds
 * from hourly records, the Monday week start used by StatsPageUpdater, and the actions of the
 * per-book OneStatFragment sheet: clearing records, resetting progress, opening the reader and
 * deleting one day. Data goes straight into appDb. The sheet is shown in a bare FragmentActivity
 * with the light theme, and clicks matched by view text replace taps. The reset test also stores a
 * text book, reads past its first page, resets it from the sheet and reopens it to check that it
 * starts on the first page. waitFor polls the main looper for up to ten seconds because database
 * work, scripts and toasts arrive asynchronously.
 */
package com.mivavan.app.ui.stats

import com.mivavan.app.ui.book.read.storeTxtBook
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.pagedirection.PageDirection
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.HourlyReadRecord
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadStatsFragmentTest {

    @Test
    fun dayStatsSumTheDaysHourlyRecordsPerHourAndPerBook() = runBlocking {
        appDb.clearAllTables()
        val book = Book(bookName = "三体")
        appDb.bookDao.insert(book)
        val dao = appDb.hourlyReadRecordDao
        // The three 2026-12-01 records belong to the day; the 2026-12-02 record must be left out
        // of every figure.
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-01", readHour = 9, readDuration = 1800))
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-01", readHour = 21, readDuration = 1925))
        // This record's uuid has no book row. It still counts in the totals and is listed under
        // the name "未知书籍".
        dao.insert(HourlyReadRecord(bookUuid = "gone", readDate = "2026-12-01", readHour = 21, readDuration = 90))
        dao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-02", readHour = 9, readDuration = 600))

        val day = JSONObject(ReadStatsFragment().getDayStatsJson("2026-12-01"))

        // 1800 + 1925 + 90 = 3815 seconds.
        assertEquals(3815L, day.getLong("totalSeconds"))
        // 3815 / 3600 = 1 whole hour, with 215 seconds left over.
        assertEquals(1L, day.getLong("totalHours"))
        // 215 / 60 = 3 whole minutes; the remaining 35 seconds are dropped.
        assertEquals(3L, day.getLong("remainingMinutes"))
        // One slot per hour of the day, indexed by readHour.
        assertEquals(24, day.getJSONArray("hourlyData").length())
        // Hour 9 holds 1800 s, given in minutes: 1800 / 60 = 30.
        assertEquals(30L, day.getJSONArray("hourlyData").getLong(9))
        // Hour 21 sums both books: (1925 + 90) / 60 = 2015 / 60 = 33 once the remainder is
        // dropped.
        assertEquals(33L, day.getJSONArray("hourlyData").getLong(21))
        val books = day.getJSONArray("books")
        assertEquals("三体", books.getJSONObject(0).getString("name"))
        // Only the known book's two records count here: 1800 + 1925 = 3725. This book is listed
        // before the unknown one.
        assertEquals(3725L, books.getJSONObject(0).getLong("readSeconds"))
        assertEquals("未知书籍", books.getJSONObject(1).getString("name"))
    }

    @Test
    fun theWeekStartsOnTheMondayOfItsWeek() {
        val format = ReadStatsFragment().dateFormat
        // Parses the date with the fragment's own format, asks weekStart for that day, and formats
        // the result back for comparison.
        fun start(date: String) = format.format(StatsPageUpdater.weekStart(Calendar.getInstance().apply { time = format.parse(date)!! }).time)
        assertEquals("2026-02-23", start("2026-03-01")) // a Sunday: the Monday before it
        assertEquals("2026-03-02", start("2026-03-02")) // a Monday: that day
    }

    private fun waitFor(condition: () -> Boolean) {
        // Returns quietly at the ten-second cap; the assertion that follows is what reports a
        // timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns a view followed by all of its descendants, in pre-order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Takes the last view whose text equals text. If that view has no click listener, its direct
     * parent is clicked instead.
     */
    private fun click(root: View, text: String) =
        views(root).last { (it as? TextView)?.text == text }.let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()

    /** A book read half-way with two days of records, its page open as 阅读记录 opens it. */
    private fun openBookPage(activity: FragmentActivity): Pair<Book, OneStatFragment> {
        appDb.clearAllTables()
        // A half-read book at chapter 3, location 120, so the reset has non-zero values to clear.
        val book = Book(bookName = "活着").apply { progress = 0.5; chapterIndex = 3; chapterLocation = 120 }
        appDb.bookDao.insert(book)
        runBlocking {
            // 600 s on one day and 900 s on the next; the day-deletion test expects only the 900
            // to remain.
            appDb.hourlyReadRecordDao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-01", readHour = 9, readDuration = 600))
            appDb.hourlyReadRecordDao.insert(HourlyReadRecord(bookUuid = book.uuid, readDate = "2026-12-02", readHour = 9, readDuration = 900))
        }
        // The sheet learns which book to show from these two arguments.
        val page = OneStatFragment().apply { arguments = android.os.Bundle().apply { putString("book_uuid", book.uuid); putString("book_name", book.bookName) } }
        page.show(activity.supportFragmentManager, "OneStatFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return book to page
    }

    @Test
    fun theBookPagesActionsClearTheRecordsResetTheProgressAndOpenTheReader() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme_Light) }
        val (book, page) = openBookPage(activity)
        // the actions stand under the title's bar, not beside the title
        assertTrue(views(page.binding.topBar).none { (it as? TextView)?.text == "进度归零" })
        val bar = page.binding.rootView

        click(bar, "清理记录")
        waitFor { ShadowToast.getTextOfLatestToast() == "阅读记录已清理" }
        // The total can come back null once no records remain, so null is read as 0.
        assertEquals(0L, runBlocking { appDb.hourlyReadRecordDao.getTotalReadTime(book.uuid) } ?: 0L)
        // the page is given the book's figures again
        waitFor { shadowOf(page.binding.webView).lastEvaluatedJavascript?.contains("\"totalSeconds\":0") == true }

        click(bar, "进度归零")
        waitFor { ShadowToast.getTextOfLatestToast() == "进度已归零" }
        val reset = appDb.bookDao.getBookByUUID(book.uuid)!!
        // A delta of 0.0 requires the progress to be exactly zero.
        assertEquals(0.0, reset.progress, 0.0)
        assertEquals(0, reset.chapterIndex)
        assertEquals(0, reset.chapterLocation)

        click(bar, "阅读")
        // the page's removal is a fragment transaction of its own, run after the start
        waitFor { shadowOf(activity).peekNextStartedActivity() != null && activity.supportFragmentManager.findFragmentByTag("OneStatFragment") == null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
        // The reader receives the book by name through the "bookName" extra.
        assertEquals("活着", started.getStringExtra("bookName"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("OneStatFragment") == null)
    }

    @Test
    fun aResetOfTheBookLastReadOpensItOnItsFirstPage() {
        // The first chapter repeats its sentence 40 times, which is long enough to span several
        // pages, so the reader can move forward and store a location above zero.
        storeTxtBook("归零", "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40) + "\n第二章 来信\n信。")
        // Builds the reader and waits until it shows real text rather than a message page and no
        // chapter is still loading.
        fun read(intent: Intent) = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().also { reader ->
            waitFor { !reader.get().binding.readView.curPage.textPage.msgPage && ChapterRepository.loadingChapters.isEmpty() }
        }
        val first = read(Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java).putExtra("bookName", "归零"))
        // fillPage(NEXT) returns true only if there is a next page to move to.
        assertTrue(first.get().binding.readView.fillPage(PageDirection.NEXT))
        first.pause().stop().destroy()
        // Closing the reader saves its position asynchronously, so the row is polled until
        // chapterLocation moves past zero.
        waitFor { appDb.bookDao.getBookByName("归零")!!.chapterLocation > 0 }
        assertTrue(appDb.bookDao.getBookByName("归零")!!.chapterLocation > 0)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme_Light) }
        // The book comes from ChapterRepository.curBook, the one the reader just had open; only
        // the uuid argument is passed.
        val page = OneStatFragment().apply { arguments = android.os.Bundle().apply { putString("book_uuid", ChapterRepository.curBook!!.uuid) } }
        page.show(activity.supportFragmentManager, "OneStatFragment")
        shadowOf(Looper.getMainLooper()).idle()
        click(page.binding.rootView, "进度归零")
        waitFor { ShadowToast.getTextOfLatestToast() == "进度已归零" }
        click(page.binding.rootView, "阅读")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // The Intent the sheet started is used to reopen the reader.
        val again = read(shadowOf(activity).nextStartedActivity)
        assertEquals(0, ChapterRepository.curChapterIndex)
        assertEquals(0, again.get().binding.readView.curPage.textPage.index)
        // Records the last-read time before closing, so the wait below can tell when closing has
        // written the row again.
        val readAt = appDb.bookDao.getBookByName("归零")!!.lastReadTime
        again.pause().stop().destroy()
        waitFor { appDb.bookDao.getBookByName("归零")!!.lastReadTime != readAt }
        // The save on close must have kept the reset position rather than the old one.
        assertEquals(0, appDb.bookDao.getBookByName("归零")!!.chapterLocation)
    }

    @Test
    fun deletingADayOnTheBookPageDeletesThatDaysRecordsOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme_Light) }
        val (book, page) = openBookPage(activity)

        // the page's 删除 link of a day calls the bridge; the sheet's 删除 confirms
        StatsJsBridge(page).deleteDailyRecord("2026-12-01")
        // The confirmation is a separate dialog, so the wait skips the sheet's own dialog until a
        // new one is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() != page.dialog }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "删除")
        waitFor { ShadowToast.getTextOfLatestToast() == "已删除 2026-12-01 的阅读记录" }

        assertEquals("已删除 2026-12-01 的阅读记录", ShadowToast.getTextOfLatestToast())
        // Only the 2026-12-02 record of 900 s is left.
        assertEquals(900L, runBlocking { appDb.hourlyReadRecordDao.getTotalReadTime(book.uuid) })
    }
}
