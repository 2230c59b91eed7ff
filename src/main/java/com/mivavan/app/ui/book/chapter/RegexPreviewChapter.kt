/*
 * Pairs a chapter title with start and end positions stored as longs.
 */
package com.mivavan.app.ui.book.chapter

data class RegexPreviewChapter(
    val title: String, 
    val startPosition: Long, 
    val endPosition: Long
)
