/*
 * On the IO dispatcher, removes every group from collectCategoryTree together with its books. For
 * each book it deletes the folder, the cache and the row, then deletes the group row itself. The
 * shelf is reloaded afterwards on the caller's context.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.app.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除 多本书+多分组
 */
suspend fun MainActivity.deleteBookGroupsCoroutine(groups: List<BookCat>) {
    withContext(Dispatchers.IO) {
        // 收集所有待删除的分组
        val allGroups = collectCategoryTree(groups)

        // 预获取 books 目录（用于删除书籍文件）
        val booksDir = FileUtils.getDirPath("books")?.let { File(it) }

        // 依次删除每个分组及其中的书籍
        allGroups.forEach { cat ->
            // 获取该分组下所有书籍
            val booksInCat = appDb.bookDao.getBooksByCatName(cat.catName)
            // 删除每本书
            booksInCat.forEach { book ->
                // 删除本地存储的书籍目录
                if (booksDir != null) {
                    // The folder is found by book name and deleted only when it exists as a
                    // directory. Without a books path this step is skipped.
                    val bookFile = File(booksDir, book.bookName)
                    if (bookFile.exists() && bookFile.isDirectory) {
                        FileUtils.delete(bookFile, true)
                    }
                }
                BookCacheUtils.deleteBookCache(book)
                // 删除书籍记录
                appDb.bookDao.delete(book)
            }
            // 删除分组本身
            appDb.bookCatDao.delete(cat)
        }
    }
    loadBooksData()
}
