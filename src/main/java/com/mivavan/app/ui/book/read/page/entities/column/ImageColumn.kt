package com.mivavan.app.ui.book.read.page.entities.column

import columns.Column

/** An image of a line, drawn from start to end; src is the image's key in the book. */
data class ImageColumn(
    override val start: Float,
    override val end: Float,
    val src: String
) : Column
