/*
 * Checks BookMetadataViewModel against the app database. An edit made before the book is loaded
 * must be dropped. Edits made after LoadBookCoroutine runs must reach both the stored row and the
 * view model's book value. An empty string must store null for that field and leave the other
 * fields untouched. stored reads the current row, and waitFor idles the main looper until a
 * condition holds or 5 seconds pass.
 */
package com.mivavan.app.ui.metadata

import android.os.Looper
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookMetadataViewModelTest {

    /**
     * The !! makes a missing row fail the test at once.
     */
    private fun stored(uuid: String) = appDb.bookDao.getBookByUUID(uuid)!!

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun editsOfTheLoadedBookAreSavedAndAnEmptyValueClearsTheField() {
        appDb.clearAllTables()
        val book = Book(bookName = "三体", author = "刘", comment = "好书", totalWordCount = 100)
        appDb.bookDao.insert(book)
        val viewModel = BookMetadataViewModel(RuntimeEnvironment.getApplication())

        // Before the book is loaded an edit is dropped.
        viewModel.updateField(book.uuid, MetadataField.AUTHOR, "无名")
        // Loading runs to completion on the test thread, so every later edit applies to a loaded
        // book.
        runBlocking { LoadBookCoroutine(viewModel, book.uuid).run() }
        // Still "刘": the earlier "无名" edit never reached storage.
        assertEquals("刘", stored(book.uuid).author)

        viewModel.updateField(book.uuid, MetadataField.AUTHOR, "刘慈欣")
        waitFor { viewModel.book.value?.author == "刘慈欣" }
        assertEquals("刘慈欣", stored(book.uuid).author)

        // An empty value clears the comment, which is stored as null rather than as "".
        viewModel.updateField(book.uuid, MetadataField.COMMENT, "")
        waitFor { viewModel.book.value?.comment == null }
        assertNull(stored(book.uuid).comment)
        // Clearing one field leaves the author from the previous edit in place.
        assertEquals("刘慈欣", viewModel.book.value!!.author)
    }
}
