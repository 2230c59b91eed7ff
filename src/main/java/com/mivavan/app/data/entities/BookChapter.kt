package com.mivavan.app.data.entities

/**
 * 章节：one entry of a book's chapter list, kept as JSON in Chapter.chapterjson. start and end are
 * character offsets of the chapter in the book text (end exclusive); level is its depth in the
 * chapter tree (0 = top).
 */
data class BookChapter(
    var bookUuid: String = "",
    var title: String = "",
    var index: Int = 0,
    var start: Long? = null,
    var end: Long? = null,
    var level: Int = 0
)
