/*
 * Reads the book's text on the IO dispatcher and counts its words, with any read or count
 * exception giving -1. A positive count is saved to the database, stored on the book, and
 * published to the view model's state as a copy.
 */
package com.mivavan.app.ui.metadata

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import content.BookContentFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWordCount(book: Book, viewModel: BookMetadataViewModel) {
    // -1 when the content cannot be read
    val wordCount = withContext(Dispatchers.IO) {
        try {
            BookContentFetcher.readBookText(book).let { content -> book.calculateWordCount(content) }
        } catch (e: Exception) {
            -1
        }
    }
    // A count of zero, or the -1 from a failure, leaves both the database and the state unchanged.
    if (wordCount > 0) {
        withContext(Dispatchers.IO) {
            appDb.bookDao.updateWordCount(book.uuid, wordCount)
        }
        book.totalWordCount = wordCount
        viewModel.bookState.value = book.copy()
    }
}
