/*
 * Drives the recycle bin screen against the real database and book folder. A book is inserted,
 * given a file in its storage folder and moved to the bin with CloseUtils.recycle before the
 * activity starts. The activity's adapter lists the book once its background load reaches the main
 * looper. The tests then act through the screen, either with the confirm action or with the more
 * menu's first row, and check the book, its file and the bin afterwards.
 */
package com.mivavan.app.ui.book.recycle

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.CloseUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleBinActivityTest {

    /**
     * Idles the main looper up to 100 times, 50 ms apart, until done holds. If done never holds,
     * the loop simply ends and the asserts that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun listsADeletedBookAndPutsItBack() {
        appDb.clearAllTables()
        val book = Book(bookName = "三体", author = "刘慈欣")
        appDb.bookDao.insert(book)
        val folder = File(FileUtils.getStorageDir("books"), book.folderName).apply { mkdirs() }
        File(folder, "三体.txt").writeText("第一章")
        CloseUtils.recycle(book)
        assertNull(appDb.bookDao.getBookByName("三体"))

        val activity = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        idleUntil { activity.adapter.itemCount > 0 }
        assertEquals(listOf("三体"), activity.adapter.items.map { it.meta.book.bookName })

        activity.adapter.selectedItems.add(activity.adapter.items.single())
        // The item must be in selectedItems before the action runs. Invoking it restores the book:
        // the database row and the file's text come back, and the list empties.
        RecycleBinConfirmAction(1, activity, 0)("")
        idleUntil { activity.adapter.itemCount == 0 }

        assertEquals("刘慈欣", appDb.bookDao.getBookByName("三体")!!.author)
        assertEquals("第一章", File(folder, "三体.txt").readText())
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun theMoreMenuEmptiesTheBin() {
        val book = Book(bookName = "清空书", author = "某人")
        appDb.bookDao.insert(book)
        File(FileUtils.getStorageDir("books"), book.folderName).apply { mkdirs() }
        CloseUtils.recycle(book)
        val activity = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        idleUntil { activity.adapter.itemCount > 0 }

        activity.findViewById<View>(com.mivavan.app.R.id.action_more).performClick()
        // The more button opens a popup. Its list is found by searching the popup's content view,
        // and a click on row 0 must empty the bin, both in the adapter and in getRecycleFiles.
        val list = shadowOf(activity.application).latestPopupWindow.contentView.findList()!!
        list.performItemClick(list.getChildAt(0), 0, 0)
        idleUntil { activity.adapter.itemCount == 0 }

        assertEquals(0, activity.adapter.itemCount)
        assertTrue(CloseUtils.getRecycleFiles().isEmpty())
    }

    /**
     * Depth-first search that returns this view if it is a ListView, otherwise the first ListView
     * among its children in order, or null if there is none.
     */
    private fun View.findList(): ListView? =
        this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findList() } }
}
