package com.mivavan.app.ui.book.searchContent

/**
 * One hit of a search in the book: the [indexWithinChapter]-th occurrence (from 0) of [query] in
 * chapter [chapterIndex], with the text around it. A primary match is one in the chapter text, a
 * secondary one in the chapter title.
 */
data class SearchResultItem(
    val query: String = "",
    val chapterIndex: Int = 0,
    val chapterTitle: String = "",
    val indexWithinChapter: Int = 0,
    val resultText: String = "",
    val matchCase: Boolean = false,
    val isPrimaryMatch: Boolean = true,
    val isSecondaryMatch: Boolean = false,
)
