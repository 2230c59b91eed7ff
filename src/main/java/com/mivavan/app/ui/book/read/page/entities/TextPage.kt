/*
 * Holds one laid-out page: the lines it draws, the chapter text they cover, and its place among
 * the chapter's pages. Selection and read-aloud marks live on the page and its columns, and the
 * methods below reset them.
 */
package com.mivavan.app.ui.book.read.page.entities

import com.mivavan.app.ui.book.read.page.entities.column.TextColumn

/**
 * One page of a chapter: its lines and their text. chapterPosition is the chapter offset of the
 * page's first character. A msgPage carries only a message (loading, error) in text.
 */
data class TextPage(
    var index: Int = 0,
    var text: String = "",
    var title: String = "",
    val lines: ArrayList<TextLine> = arrayListOf(),
    var chapterIndex: Int = 0,
    var chapterSize: Int = 0,
    var pageSize: Int = 0,
    var chapterPosition: Int = 0,
    var height: Float = 0f,
) {
    /**
     * Set on pages built only to show a status message, which have no lines.
     */
    var msgPage: Boolean = false

    /** Lines being read aloud are drawn marked; -1 when none is. */
    var aloudLineIndex: Int = -1

    /** The number of chapter characters the page holds. */
    val charSize: Int get() = text.length

    /**
     * Gives null instead of throwing when the index is out of range.
     */
    fun getLine(index: Int): TextLine? = lines.getOrNull(index)

    /**
     * Sets the marker back to -1, which means no line is read aloud.
     */
    fun removePageAloudSpan() {
        aloudLineIndex = -1
    }

    /** Clears the selection and search marks of every character. */
    fun removeSelection() {
        // Only TextColumn characters carry a selection state, so image columns are skipped.
        lines.forEach { line ->
            line.columns.forEach { if (it is TextColumn) it.setSelected(false) }
        }
    }
}
