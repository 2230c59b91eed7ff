package com.mivavan.app.help.book

import com.mivavan.app.data.entities.Book

/**
 * 回收站元数据
 */
data class RecycleMeta(
    val deletedAt: Long,
    val book: Book
)
