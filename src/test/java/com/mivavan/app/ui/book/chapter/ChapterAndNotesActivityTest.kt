/*
 * Tests the chapter list of ChapterAndNotesActivity against a book stored in appDb whose three
 * chapters are saved as JSON. Before each test, storeBookWithThreeChapters also loads
 * ChapterRepository's shared curBook, chapterList and chapterCount. openChapterList starts the
 * activity, finds its single ChapterFragment and waits for the list to fill. shownTitles lays the
 * RecyclerView out so its visible rows can be read. The merge tests call ChapterMergeLambda on the
 * selected index and check the in-memory list and, for the middle chapter, the stored one.
 */
package com.mivavan.app.ui.book.chapter

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.model.ChapterRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// Text views need the legacy typefaces: native graphics finds no system font map here.
class ChapterAndNotesActivityTest {
    private val book = Book(bookName = "目录测试", bookType = "txt")

    @Before
    fun storeBookWithThreeChapters() {
        appDb.bookDao.insert(book)
        val stored = listOf(
            BookChapter(book.uuid, "第一章 起", 0, 0L, 100L),
            BookChapter(book.uuid, "第二章 承", 1, 100L, 250L),
            BookChapter(book.uuid, "第三章 转", 2, 250L, 400L),
        )
        appDb.chapterDao.insertOrUpdate(Chapter(book.uuid, Gson().toJson(stored)))
        ChapterRepository.curBook = book
        ChapterRepository.chapterList = ChapterRepository.getChapterList(book.uuid)
        ChapterRepository.chapterCount = ChapterRepository.chapterList.size
    }

    private fun openChapterList(): ChapterFragment {
        val activity = Robolectric.buildActivity(ChapterAndNotesActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChapterFragment>().single()
        // The list is filled after a hop to the IO dispatcher.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Up to 100 rounds of idling plus a 10 ms sleep, about a second in all. If the list is
            // still empty after that, the fragment is returned anyway and the caller's asserts
            // fail.
            if ((fragment.binding.chapterList.adapter?.itemCount ?: 0) > 0) return fragment
            Thread.sleep(10)
        }
        return fragment
    }

    private fun shownTitles(list: RecyclerView): List<String> {
        // Without measure and layout the RecyclerView has no child views, so no row could be read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_chapter_name).text.toString()
        }
    }

    @Test
    fun tableOfContentsShowsTheChaptersStoredForTheBook() {
        val fragment = openChapterList()

        assertEquals(listOf("第一章 起", "第二章 承", "第三章 转"), shownTitles(fragment.binding.chapterList))
        assertEquals("共有3章", fragment.binding.tvChapterCountInfo.text.toString())
    }

    @Test
    fun excludingAChapterFoldsItIntoThePreviousOneAndStoresTheList() {
        val fragment = openChapterList()
        fragment.selectedIndexes.add(1)

        // Folding chapter 1 into chapter 0: the first chapter now ends at 250, the old end of the
        // second, and the third is renumbered to index 1.
        ChapterMergeLambda(fragment, 1, 0).invoke()

        val chapters = ChapterRepository.chapterList
        assertEquals(listOf("第一章 起", "第三章 转"), chapters.map { it.title })
        assertEquals(listOf(0 to 250L, 1 to 400L), chapters.map { it.index to it.end })
        // The shortened list reaches the database asynchronously, so the stored copy is polled
        // until it holds two chapters.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ChapterRepository.getChapterList(book.uuid).size == 2) return
            Thread.sleep(10)
        }
        assertEquals(2, ChapterRepository.getChapterList(book.uuid).size)
    }

    @Test
    fun excludingTheFirstChapterKeepsItInTheList() {
        val fragment = openChapterList()
        fragment.selectedIndexes.add(0)

        // With only index 0 selected there is no earlier chapter to fold into, so all three ranges
        // stay as they were.
        ChapterMergeLambda(fragment, 1, 0).invoke()

        assertEquals(listOf(0L to 100L, 100L to 250L, 250L to 400L), ChapterRepository.chapterList.map { it.start to it.end })
    }
}
