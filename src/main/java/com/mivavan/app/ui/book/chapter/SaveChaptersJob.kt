/*
 * Delegates to the fragment's splitChapters with the book, the pattern and a null third argument.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book

class SaveChaptersJob(private val fragment: ChapterFragment, private val book: Book, private val fullPattern: String) {
    suspend fun invoke() {
        fragment.splitChapters(book, fullPattern, null)
    }
}
