/*
 * A mutable character position that selection code can update in place and order against another
 * position. Positions are ordered by page, then line, then column.
 */
package com.mivavan.app.ui.book.read.page.entities

/**
 * A character position on the shown pages: page (relative to the current one), line and column.
 * isTouch marks a position taken where the finger is; isLast one behind the last column of a line.
 */
data class TextPos(
    var relativePagePos: Int,
    var lineIndex: Int,
    var columnIndex: Int,
    var isTouch: Boolean = true,
    var isLast: Boolean = false
) {

    /**
     * Overwrites every field in place, so holders of this object see the new position without
     * getting a new one.
     */
    fun upData(relativePos: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        this.relativePagePos = relativePos
        this.lineIndex = lineIndex
        this.columnIndex = columnIndex
        this.isTouch = isTouch
        this.isLast = isLast
    }

    /**
     * Copies another position's fields into this one; the two objects stay separate.
     */
    fun upData(pos: TextPos) {
        upData(pos.relativePagePos, pos.lineIndex, pos.columnIndex, pos.isTouch, pos.isLast)
    }

    /** Negative, zero or positive as this position lies before, on or after [pos]. */
    fun compare(pos: TextPos): Int = when {
        // Page comes first, so any position on page 1 lies after any position on page 0. Within a
        // page the line decides, then the column, and isTouch and isLast play no part: (0, 2, 9)
        // comes before (0, 3, 0).
        relativePagePos != pos.relativePagePos -> relativePagePos.compareTo(pos.relativePagePos)
        lineIndex != pos.lineIndex -> lineIndex.compareTo(pos.lineIndex)
        else -> columnIndex.compareTo(pos.columnIndex)
    }

    /**
     * Line and column -1 mean no character; the page goes back to the current one.
     */
    fun reset() {
        upData(0, -1, -1, true, false)
    }
}
