/*
 * Groups the laid-out lines of one chapter paragraph so its text can be rebuilt.
 */
package com.mivavan.app.ui.book.read.page.entities

/** The lines of one paragraph of a chapter; num counts from 1. */
data class TextParagraph(
    val num: Int,
    val lines: ArrayList<TextLine> = arrayListOf(),
) {
    /**
     * Joins the line texts with no separator, because each line holds a consecutive slice of the
     * paragraph.
     */
    val text: String get() = lines.joinToString("") { it.text }
}
