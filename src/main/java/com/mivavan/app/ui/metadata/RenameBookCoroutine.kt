/*
 * Renames a book's folder under the books directory. Only after the filesystem rename succeeds
 * does it save the new name to the database and publish it to the view model and bookshelf.
 */
package com.mivavan.app.ui.metadata

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameBookCoroutine(
    private val currentBook: Book,
    private val newName: String,
    private val model: BookMetadataViewModel
) {
    suspend operator fun invoke() {
        val booksPath = FileUtils.getDirPath("books")
        val bookDir = File(booksPath, currentBook.bookName)
        val newDir = File(booksPath, newName)

        // 新名称对应的文件夹已存在则不处理
        if (newDir.exists()) {
            return
        }

        // 原文件夹不存在则不处理
        if (!bookDir.exists()) {
            return
        }

        // 尝试重命名文件夹
        val renameSuccess = bookDir.isDirectory && bookDir.renameTo(newDir)

        if (renameSuccess) {
            // 重命名成功，更新数据库中的书籍名称
            val updatedBook = currentBook.copy(bookName = newName)
            appDb.bookDao.update(updatedBook)
            // The state update and the bookshelf notice both run on the main thread.
            withContext(Dispatchers.Main) {
                // 以Book的副本更新状态
                model.bookState.value = updatedBook.copy()

                // 通知书架刷新
                LiveEventBus.get<String>("upBookshelf").post("")
            }
        }
    }
}
