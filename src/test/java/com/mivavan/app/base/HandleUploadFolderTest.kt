/*
 * Checks that running RetryUploadRunnable on an ImportBookActivity turns a book file left in the
 * upload directory into a Book row named after the file without its extension and typed by that
 * extension, and that the file is removed afterwards.
 */
package com.mivavan.app.base

import com.mivavan.app.data.appDb
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandleUploadFolderTest {

    @Test
    fun aDownloadedBookInTheUploadFolderBecomesABookRow() {
        val downloaded = File(FileUtils.getDirPath("upload"), "云端.epub").apply { writeText("epub") }
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()

        RetryUploadRunnable(activity, 0).run()

        assertEquals("epub", appDb.bookDao.getBookByName("云端")!!.bookType)
        assertFalse(downloaded.exists())
    }
}
