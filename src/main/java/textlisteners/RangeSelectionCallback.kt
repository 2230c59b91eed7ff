/*
 * Sets the current page's text selection between a given position and the reader view's initial
 * position. The two are ordered so that the earlier one becomes the selection start, and the page
 * then selects text using the stored anchor coordinates.
 */
package textlisteners

import com.mivavan.app.ui.book.read.page.ReadView
import com.mivavan.app.ui.book.read.page.entities.TextPos

class RangeSelectionCallback(
    private val readView: ReadView,
    private val anchorX: Float,
    private val anchorY: Float
) : (Any?) -> Any? {

    override fun invoke(pos: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        pos as TextPos
        val endPos = readView.initialTextPos
        // As this branch uses it, a non-negative compare means the initial position is at or after
        // pos, so pos becomes the start. If the two are equal, start and end are the same spot.
        if (endPos.compare(pos) >= 0) {
            readView.curPage.binding.contentTextView.moveSelectStart(
                pos.relativePagePos,
                pos.lineIndex,
                pos.columnIndex,
                pos.isTouch,
                pos.isLast
            )
            readView.curPage.binding.contentTextView.moveSelectEnd(
                endPos.relativePagePos,
                endPos.lineIndex,
                endPos.columnIndex,
                endPos.isTouch,
                endPos.isLast
            )
            readView.curPage.selectText(anchorX, anchorY, pos, endPos)
        } else {
            // Here pos lies before the initial position, so the roles swap and the initial
            // position becomes the start.
            readView.curPage.binding.contentTextView.moveSelectStart(
                endPos.relativePagePos,
                endPos.lineIndex,
                endPos.columnIndex,
                endPos.isTouch,
                endPos.isLast
            )
            readView.curPage.binding.contentTextView.moveSelectEnd(
                pos.relativePagePos,
                pos.lineIndex,
                pos.columnIndex,
                pos.isTouch,
                pos.isLast
            )
            // selectText always gets the pair in start-then-end order, matching the moves above.
            readView.curPage.selectText(anchorX, anchorY, endPos, pos)
        }
        return Unit
    }
}
