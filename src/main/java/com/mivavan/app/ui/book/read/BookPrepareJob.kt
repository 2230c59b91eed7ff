/*
 * Runs ChapterParser.parse for one book as a suspend job.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.entities.Book
import localbook.ChapterParser

internal class BookPrepareJob(private val book: Book) {
    suspend fun invokeSuspend() = ChapterParser.parse(book)
}
