package com.mivavan.app.ui.book.mark

import com.mivavan.app.data.entities.Book

/** 书籍 + 书签数量 */
data class BookWithMarkCount(
    val book: Book,
    val markCount: Int
)
