/*
 * Counts a book's words and stores the total both in the database and on the Book object.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import content.BookContentFetcher

internal class BookWordCountJob(private val book: Book) {
    suspend fun invokeSuspend() {
        try {
            // Reuses the text already held in ChapterRepository.fullText when it is not blank, and
            // otherwise fetches the content for this book.
            val content = if (ChapterRepository.fullText.isNotBlank()) {
                ChapterRepository.fullText
            } else {
                BookContentFetcher.fetchContent(book)
            }
            val totalWords = book.calculateWordCount(content)
            appDb.bookDao.updateWordCount(book.uuid, totalWords)
            // An exception before this line skips it, so the field is set only after the database
            // update has returned; all exceptions are swallowed.
            book.totalWordCount = totalWords
        } catch (e: Exception) {
            // ignore
        }
    }
}
