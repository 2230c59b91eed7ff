package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book

/**
 * SplitChaptersWork: applies a custom split regex to the book and returns the chapters.
 */

class SplitChaptersWork(private val fragment: ChapterFragment, private val book: Book, private val regex: String) {
    /**
     * Execute the split operation.
     */
    fun run(): List<RegexPreviewChapter> {
        // Runs on the caller's thread. ResplitJob calls it inside Dispatchers.IO.
        return fragment.parseChapters(book, regex)
    }
}
