/*
 * Reads the whole book text from ChapterParser's input stream, decoded with the book's charset,
 * and returns null on any exception.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import localbook.ChapterParser
import java.io.InputStreamReader

internal suspend fun loadBookContent(book: Book): String? {
    return try {
        InputStreamReader(ChapterParser.getBookInputStream(book), book.fileCharset()).use { it.readText() }
    } catch (e: Exception) {
        null
    }
}
