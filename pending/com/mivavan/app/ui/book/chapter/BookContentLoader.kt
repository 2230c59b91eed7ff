package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import content.BookContentFetcher

/**
 * Any exception is reported as null, which callers treat as nothing to scan.
 */
internal suspend fun loadBookContent(book: Book): String? {
    return try {
        BookContentFetcher.fetch(book)
    } catch (e: Exception) {
        null
    }
}
