/*
 * Stores one drawn character with its horizontal span and the marks the reading view draws over
 * it: selection, search hit and note.
 */
package com.mivavan.app.ui.book.read.page.entities.column

import columns.Column
import com.mivavan.app.data.entities.BookNote

/** One character of a line, drawn from start to end. */
data class TextColumn(
    override val start: Float,
    override val end: Float,
    val charData: String,
) : Column {

    /**
     * Private, so the selection changes only through setSelected and can be read only through
     * selected.
     */
    private var selectedState = false

    val selected: Boolean
        get() = selectedState

    /**
     * Set separately from the selection, so a character can be both a search hit and selected.
     */
    var isSearchResult: Boolean = false

    /** The note or underline lying over this character, if any. */
    var bookmark: BookNote? = null

    /**
     * The one way to change the selection; TextPage.removeSelection calls it for every character.
     */
    fun setSelected(selected: Boolean) {
        selectedState = selected
    }
}
