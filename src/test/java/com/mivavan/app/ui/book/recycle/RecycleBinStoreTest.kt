/*
 * Checks the recycle bin store in CloseUtils directly, without the screen. Recycling removes a
 * book's database row and its storage folder. getRecycleFiles lists bin entries newest first, and
 * restore on one entry's dir brings back that book's row and files while dropping only that entry.
 */
package com.mivavan.app.ui.book.recycle

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.CloseUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleBinStoreTest {

    @Test
    fun aDeletedBookIsListedNewestFirstAndRestoredWithItsFiles() {
        appDb.clearAllTables()
        // Removes bin entries left by earlier tests, so the listed order holds only the two books
        // recycled here.
        CloseUtils.getRecycleFiles().forEach { it.dir.deleteRecursively() }
        val older = Book(bookName = "旧书").also { appDb.bookDao.insert(it) }
        val book = Book(bookName = "三体", author = "刘慈欣").also { appDb.bookDao.insert(it) }
        val folder = File(FileUtils.getStorageDir("books"), book.folderName).apply { mkdirs() }
        File(folder, "三体.txt").writeText("第一章")

        CloseUtils.recycle(older)
        // The short pause gives the second recycle a later time than the first, so it is the newer
        // entry and is listed first.
        Thread.sleep(5)
        CloseUtils.recycle(book)
        assertNull(appDb.bookDao.getBookByName("三体"))
        assertTrue(!folder.exists())
        assertEquals(listOf("三体", "旧书"), CloseUtils.getRecycleFiles().map { it.meta.book.bookName })

        CloseUtils.restore(CloseUtils.getRecycleFiles().first().dir)

        assertEquals("刘慈欣", appDb.bookDao.getBookByName("三体")!!.author)
        assertEquals("第一章", File(folder, "三体.txt").readText())
        assertEquals(listOf("旧书"), CloseUtils.getRecycleFiles().map { it.meta.book.bookName })
    }
}
