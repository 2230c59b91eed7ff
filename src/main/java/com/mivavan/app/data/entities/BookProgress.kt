/*
 * Holds a book's reading position as chapter index, in-chapter position, title and read time,
 * either given directly or taken from a Book.
 */
package com.mivavan.app.data.entities

/**
 * 书籍阅读进度
 */
data class BookProgress(
    val name: String,
    val author: String?,
    val chapterIndex: Int,
    val chapterPostion: Int,
    val lastReadTime: Long,
    val chapterTitle: String?
) {
    /**
     * Copies position fields from the Book but always sets lastReadTime to 0.
     */
    constructor(book: Book) : this(
        name = book.bookName,
        author = book.author,
        chapterIndex = book.chapterIndex,
        chapterPostion = book.chapterLocation,
        lastReadTime = 0,
        chapterTitle = book.chapterTitle
    )
}
