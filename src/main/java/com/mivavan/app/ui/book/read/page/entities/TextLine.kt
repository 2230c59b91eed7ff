/*
 * One laid-out line of a page: its text and columns, its vertical bounds, and its place in the
 * chapter and on the page.
 */
package com.mivavan.app.ui.book.read.page.entities

import columns.Column

/**
 * One laid-out line of a page. chapterPosition is the chapter offset of its first character,
 * lineTop/lineBase/lineBottom its vertical place on the page.
 */
data class TextLine(
    var text: String = "",
    val columns: ArrayList<Column> = arrayListOf(),
    var lineTop: Float = 0f,
    var lineBase: Float = 0f,
    var lineBottom: Float = 0f,
    val isTitle: Boolean = false,
    var paragraphNum: Int = 0,
    var chapterPosition: Int = 0,
    var pagePosition: Int = 0,
    var isParagraphEnd: Boolean = false,
) {
    val charSize: Int get() = text.length

    /**
     * Both bounds are strict. Example: lineTop 100, lineBottom 140 and offset 0 give true at y 120
     * and false at y 100.
     */
    fun isTouch(y: Float, relativeOffset: Float): Boolean =
        y > lineTop + relativeOffset && y < lineBottom + relativeOffset
}
