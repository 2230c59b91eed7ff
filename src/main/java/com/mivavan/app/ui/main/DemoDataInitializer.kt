/*
 * Seeds the bookshelf on first launch. It copies bundled demo documents from the app assets into
 * per-book folders under the books directory, makes sure their category exists, and inserts one
 * Book row per file. A stored "firstOpen" flag decides whether seeding runs. Afterwards it posts
 * "upBookshelf" so listeners reload, and it resumes the waiting continuation with true.
 */
package com.mivavan.app.ui.main

import androidx.core.content.edit
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.help.config.LocalPreferences
import com.mivavan.app.utils.FileUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 负责在首次打开应用时初始化演示数据
 */
class DemoDataInitializer(
    private val block: Continuation<Boolean>,
    private val activity: MainActivity
) {
    
    fun run() {
        val prefs = LocalPreferences.instance.prefs
        val firstOpen = prefs.getBoolean("firstOpen", true)
        
        if (firstOpen) {
            // The flag is cleared before any copying starts, so seeding is attempted at most once
            // per stored preferences, even if a later step throws.
            prefs.edit { putBoolean("firstOpen", false) }
        }
        
        if (firstOpen) {
            try {
                // Copy demo files
                val bookDir = FileUtils.getDirPath("books")
                if (bookDir != null) {
                    val dir = File(bookDir)
                    
                    // Ensure "演示分类" exists
                    if (appDb.bookCatDao.getByName("演示分类") == null) {
                        // A new category is placed after the existing ones: if the highest orderId
                        // is 3, "演示分类" gets 4.
                        val maxOrder = appDb.bookCatDao.getMaxOrder()
                        appDb.bookCatDao.insert(BookCat(catName = "演示分类", orderId = maxOrder + 1))
                    }

                    // 文件名 to 分类名
                    val filesToCopy = listOf(
                        Pair("DOCX格式演示文档.docx", "演示分类"),
                        Pair("PDF格式演示文档.pdf", "演示分类"),
                        Pair("一分钟教程.txt", "")
                    )

                    filesToCopy.forEach { (fileName, catName) ->
                        val bookName = fileName.substringBeforeLast(".", fileName)
                        // For "PDF格式演示文档.pdf" this gives the book name "PDF格式演示文档" and the type
                        // "pdf". A name without a dot yields the whole name for both.
                        val type = fileName.substringAfterLast(".", fileName).lowercase()
                        
                        // Create specific directory for this book
                        val bookSpecificDir = File(dir, bookName)
                        if (!bookSpecificDir.exists()) {
                            bookSpecificDir.mkdirs()
                        }
                        val destFile = File(bookSpecificDir, fileName)
                        
                        // An existing file is left untouched. A failed asset copy is only printed,
                        // and the loop moves on to the next file.
                        if (!destFile.exists()) {
                            try {
                                activity.assets.open("initData/$fileName").use { input ->
                                    destFile.outputStream().use { output ->
                                        input.copyTo(output)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        
                        // Create Book entry in DB if not exists
                        if (appDb.bookDao.getBookByName(bookName) == null) {
                            // A row is added only for a file that is actually on disk. The lookup
                            // by name keeps repeat runs from inserting duplicates.
                            if (destFile.exists()) {
                                val size = destFile.length()
                                val now = System.currentTimeMillis()
                                val book = Book(
                                    bookName = bookName,
                                    catName = catName,
                                    downloadTime = now,
                                    bookType = type,
                                    totalSize = size
                                )
                                appDb.bookDao.insert(book)
                            }
                        }
                    }
                }

                LiveEventBus.get<String>("upBookshelf").post("")
                
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This sits outside the firstOpen check and after every exception is caught, so the
        // suspended caller always continues with true.
        block.resume(true)
    }
}
