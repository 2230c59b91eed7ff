/*
 * Robolectric tests that write rows through appDb's DAOs and read them back. They cover books with
 * their category, chapter JSON, bookmarks and notes, the last-read-book query, and hourly
 * reading-time sums by day and month. The first two tests begin with clearAllTables, so rows left
 * by earlier tests cannot change their counts or query results.
 */
package com.mivavan.app.data

import com.mivavan.app.data.dao.HourlyReadRecordDao
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.data.entities.HourlyReadRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun booksCategoriesChaptersMarksAndNotesRoundTripThroughAppDb() {
        appDb.clearAllTables() // appDb is one database for the whole test JVM
        val cat = BookCat(catName = "小说")
        appDb.bookCatDao.insert(cat)
        val book = Book(bookName = "三体", catName = "小说", author = "刘慈欣", star = 4.5, totalSize = 1024)
        appDb.bookDao.insert(book)

        // The fetched row must equal the inserted Book value field by field, including star 4.5
        // and totalSize 1024.
        assertEquals(book, appDb.bookDao.getBookByUUID(book.uuid))
        assertEquals(listOf(book), appDb.bookDao.getBooksByCatName("小说"))
        // bookCount is only refreshed by this recount, so the assertion of 1 must come after it;
        // show is expected to be true for a freshly inserted category.
        appDb.bookCatDao.updateAllBookCounts()
        val storedCat = appDb.bookCatDao.getByName("小说")!!
        assertEquals(1, storedCat.bookCount)
        assertTrue(storedCat.show)

        // Chapters are keyed by the book's uuid, and the whole chapter list is stored as one JSON
        // string that must come back unchanged.
        appDb.chapterDao.insertOrUpdate(Chapter(book.uuid, "[{\"title\":\"第一章\"}]"))
        assertEquals("[{\"title\":\"第一章\"}]", appDb.chapterDao.get(book.uuid)!!.chapterjson)

        val markId = appDb.bookMarkDao.insertBookMark(
            BookMark(bookId = book.uuid, bookuuid = book.uuid, chapterIndex = 2, pageIndex = 3, bookName = book.bookName)
        )
        // getbookmarkByBookUuid is expected to return exactly the one id that insertBookMark
        // returned.
        assertEquals(listOf(markId), appDb.bookMarkDao.getbookmarkByBookUuid(book.uuid).map { it.id })
        // another book's mark at the same chapter and page is not this book's
        appDb.bookMarkDao.insertBookMark(BookMark(bookId = "other", bookuuid = "other", chapterIndex = 2, pageIndex = 3))
        assertEquals(listOf(markId), appDb.bookMarkDao.getbookmarkByPosition(book.uuid, 3, 2)!!.map { it.id })
        val noteId = appDb.bookNoteDao.insertBookNote(
            BookNote(bookId = book.uuid, bookuuid = book.uuid, selectedTextContent = "给岁月以文明", colorType = 1)
        )
        // The id returned by insertBookMark's counterpart insertBookNote is enough to fetch the
        // note back with its selected text.
        assertEquals("给岁月以文明", appDb.bookNoteDao.getBookNoteById(noteId)!!.selectedTextContent)

        // Deleting the book removes its chapter row (foreign key ON DELETE CASCADE).
        appDb.bookDao.delete(book)
        assertNull(appDb.chapterDao.get(book.uuid))
    }

    @Test
    fun theLastReadBookIsNoneUntilABookIsRead() {
        appDb.clearAllTables()
        // Only this book is given a read time later; the second book inserted beside it never is,
        // so it must never be returned.
        val read = Book(bookName = "三体")
        appDb.bookDao.insert(read, Book(bookName = "球状闪电"))
        // With no lastReadTime set on either book, getLastReadBook yields null rather than an
        // arbitrary row.
        assertNull(appDb.bookDao.getLastReadBook())

        // The change only reaches the database through the update call below.
        read.lastReadTime = 1700000000000L
        appDb.bookDao.update(read)
        assertEquals("三体", appDb.bookDao.getLastReadBook()!!.bookName)
    }

    @Test
    fun readTimeAddsUpPerHourAndDay() = runBlocking {
        val dao = appDb.hourlyReadRecordDao
        dao.insert(HourlyReadRecord(bookUuid = "u1", readDate = "2024-03-05", readHour = 9, readDuration = 60))
        dao.insert(HourlyReadRecord(bookUuid = "u1", readDate = "2024-03-05", readHour = 10, readDuration = 30))
        val record = dao.getRecordByBookAndHour("u1", "2024-03-05", 9)!!
        // The 9 o'clock row is set to 100, replacing its 60, rather than adding to it: the daily
        // total is 100 + 30 = 130, not 190.
        dao.updateReadDuration(record.id, 100, 1L)

        assertEquals(130L, dao.getDailyReadTime("u1", "2024-03-05"))
        // Both hourly rows fall in one month, so the year query yields a single summary of 130 for
        // that month.
        assertEquals(listOf(HourlyReadRecordDao.DailyReadSummary("2024-03", 130L)),
            dao.getMonthlyReadTimeInYear("2024-01-01", "2024-12-31"))
        // No row exists for hour 11, so the lookup returns null.
        assertNull(dao.getRecordByBookAndHour("u1", "2024-03-05", 11))
    }
}
