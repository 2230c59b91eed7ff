/*
 * Exercises the per-book notes and bookmarks screens against the app database. Before each test
 * one book is inserted and made ChapterRepository's current book with an empty chapter list. Tests
 * add rows through the DAOs, then open ChapterAndNotesActivity or show BookmarkDialog on a bare
 * FragmentActivity, and wait for the fragment's lists to fill. Row texts are read back from a
 * RecyclerView laid out by hand, and saves and deletes are checked both in the database and on
 * screen.
 */
package com.mivavan.app.ui.book.note

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.mark.OneBookMarksActionHandler
import com.mivavan.app.ui.book.mark.OneBookMarksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// Text views need the legacy typefaces: native graphics finds no system font map here.
class NotesAndBookmarksListTest {
    /**
     * Its uuid serves as both bookId and bookuuid of every note and mark the tests insert, which
     * is how the screens find them.
     */
    private val book = Book(bookName = "笔记测试", bookType = "txt")

    @Before
    fun openBook() {
        appDb.bookDao.insert(book)
        // ChapterRepository is shared static state, so it is set again before every test rather
        // than left from an earlier one.
        ChapterRepository.curBook = book
        ChapterRepository.chapterList = emptyList()
    }

    /**
     * Up to 200 rounds, each draining the main looper before checking and sleeping 10 ms after a
     * miss; it returns silently if done never holds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Lays the list out at 1080×1920, then takes the text of the view with id from each attached
     * child, skipping children that lack it; only rows that fit on that screen are seen.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun aSavedNoteShowsInTheNotesTab() {
        appDb.bookNoteDao.insertBookNote(
            BookNote(bookId = book.uuid, bookuuid = book.uuid, chapterTitle = "第一章", selectedTextContent = "落霞与孤鹜齐飞")
        )
        val activity = Robolectric.buildActivity(ChapterAndNotesActivity::class.java).setup().get()
        // Without a tab_index extra the notes fragment is the one expected in the activity, and
        // single fails unless exactly one exists.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OneBookNotesFragment>().single()
        waitFor { fragment.filteredNotes.isNotEmpty() }

        assertEquals(listOf("落霞与孤鹜齐飞"), texts(fragment.binding.recyclerView, R.id.tv_selected_content))
        assertEquals(listOf("第一章"), texts(fragment.binding.recyclerView, R.id.tv_chapter_name))
    }

    @Test
    fun theNoteDialogSavesTheEditedNote() {
        val id = appDb.bookNoteDao.insertBookNote(
            BookNote(bookId = book.uuid, bookuuid = book.uuid, chapterName = "第一章", selectedTextContent = "原文", userInputContent = "旧笔记")
        )
        val note = appDb.bookNoteDao.getBookNoteById(id)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog gets the stored note, id included, so saving targets that row; showDelete is
        // passed as 0.
        val dialog = BookmarkDialog().apply { arguments = bundleOf("bookNote" to note, "showDelete" to 0) }
        dialog.show(activity.supportFragmentManager, "note")
        // One looper pass lets the dialog create its view before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()

        assertEquals("旧笔记", view.findViewById<TextView>(R.id.edit_content).text.toString())
        view.findViewById<TextView>(R.id.edit_content).text = "新笔记"
        view.findViewById<TextView>(R.id.tv_ok).performClick()
        // The save isn't visible at once, so the row is polled until the edited text appears.
        waitFor { appDb.bookNoteDao.getBookNoteById(id)?.userInputContent == "新笔记" }

        assertEquals("新笔记", appDb.bookNoteDao.getBookNoteById(id)!!.userInputContent)
    }

    @Test
    fun deletingASelectedBookmarkRemovesItFromTheBookAndTheList() {
        appDb.bookMarkDao.insertBookMark(BookMark(bookId = book.uuid, bookuuid = book.uuid, chapterName = "第二章", content = "书签一"))
        appDb.bookMarkDao.insertBookMark(BookMark(bookId = book.uuid, bookuuid = book.uuid, chapterName = "第三章", content = "书签二"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterAndNotesActivity::class.java)
            .putExtra("tab_index", 2)
        // With tab_index 2 the bookmarks fragment is the one looked up below.
        val activity = Robolectric.buildActivity(ChapterAndNotesActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OneBookMarksFragment>().single()
        waitFor { fragment.shownMarks.size == 2 }

        // Select mode is switched on directly and one mark toggled, so exactly one is selected
        // when the handler runs its 删除 action.
        fragment.inSelectMode = true
        fragment.toggleSelection(fragment.shownMarks.first { it.content == "书签一" })
        OneBookMarksActionHandler(fragment, 3).invoke("删除")
        waitFor { fragment.shownMarks.size == 1 }

        // The deletion is checked in three places: the table, the list on screen, and the emptied
        // selection.
        assertEquals(listOf("书签二"), appDb.bookMarkDao.getbookmarkByBookUuid(book.uuid).map { it.content })
        assertEquals(listOf("书签二"), texts(fragment.binding.recyclerView, R.id.tv_content))
        assertTrue(fragment.selectedMarks.isEmpty())
    }
}
