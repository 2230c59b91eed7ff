/*
 * Pairs a Book entity with its noteCount, one row of the book list.
 */
package com.mivavan.app.ui.book.note

import com.mivavan.app.data.entities.Book

data class BookWithNoteCount(
    val book: Book,
    val noteCount: Int
)
