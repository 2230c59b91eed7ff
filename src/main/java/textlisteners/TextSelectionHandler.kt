/*
 * Moves one end of the text selection in a ContentTextView to a newly hit text position. Kind 0
 * drags the start, and any other kind drags the end. Both branches change the view's startPos and
 * endPos objects in place through upData, move the matching handle, and call refresh only when the
 * hit differs from the dragged end. When the drag carries one end past the other, the dragging
 * flags flip and the other end is re-marked before it takes the hit position.
 */
package textlisteners

import com.mivavan.app.ui.book.read.page.ContentTextView
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextPos

import columns.Column

import callbacks.TernaryFunction


/**
 * kind 0 selects start-handle dragging; every other value takes the end-handle branch.
 */
class TextSelectionHandler(
    val textView: ContentTextView,
    val kind: Int,
) : TernaryFunction {

    override fun invoke(
        p: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        when (kind) {
            0 -> {
                // textPage is cast but not read; the casts still throw on wrong argument types.
                val relativeOffset = p as Float
                val textPos = p1 as TextPos
                val textPage = p2 as TextPage
                val textLine = p3 as TextLine
                val textColumn = p4 as Column
                val selectStartLocal = textView.startPos
                val selectEndLocal = textView.endPos
                // A hit on the current start changes nothing, so no refresh happens.
                if (selectStartLocal.compare(textPos) != 0) {
                    // compare gives the sign of the order, so a hit at or before the end is an
                    // ordinary start move.
                    if (textPos.compare(selectEndLocal) <= 0) {
                        selectStartLocal.upData(textPos)
                        // The handle x is the column start for a touch position, else its end;
                        // relativeOffset shifts the line's bottom and top into page coordinates.
                        textView.moveHandle(
                            if (textPos.isTouch) {
                                textColumn.start
                            } else {
                                textColumn.end
                            },
                            relativeOffset + textLine.lineBottom,
                            relativeOffset + textLine.lineTop
                        )
                    } else {
                        // 自交叉，变手柄
                        textView.isEndDragging = true
                        textView.isStartDragging = false
                        // markEndPos gets the end as it is before the upData below overwrites it;
                        // the end then takes the hit position while startPos is left as it was.
                        textView.markEndPos(
                            selectEndLocal.relativePagePos,
                            selectEndLocal.lineIndex,
                            selectEndLocal.columnIndex,
                            selectEndLocal.isTouch,
                            selectEndLocal.isLast
                        )
                        selectEndLocal.upData(textPos)
                        textView.handles.moveTo(
                            if (selectEndLocal.isTouch || selectEndLocal.isLast) {
                                textColumn.end
                            } else {
                                textColumn.start
                            },
                            relativeOffset + textLine.lineBottom + textView.handles.offset()
                        )
                    }
                    // Runs for both the ordinary and the crossing case, but only when the start
                    // actually changed.
                    textView.refresh()
                }
            }
            else -> {
                val relativeOffset = p as Float
                val textPos = p1 as TextPos
                val textPage = p2 as TextPage
                val textLine = p3 as TextLine
                val textColumn = p4 as Column

                val selectEndLocal = textView.endPos
                val selectStartLocal = textView.startPos
                // Mirror of kind 0 for the end handle: a hit on the current end is ignored.
                if (textPos.compare(selectEndLocal) != 0) {
                    // A hit at or after the start keeps the end as the end.
                    if (textPos.compare(selectStartLocal) >= 0) {
                        // 正常移动
                        selectEndLocal.upData(textPos)
                        textView.handles.moveTo(
                            if (selectEndLocal.isTouch || selectEndLocal.isLast) {
                                textColumn.end
                            } else {
                                textColumn.start
                            },
                            relativeOffset + textLine.lineBottom + textView.handles.offset()
                        )
                    } else {
                        // 自交叉，变手柄
                        textView.isStartDragging = true
                        textView.isEndDragging = false
                        // markStartPos gets the current start before it is moved to the hit
                        // position; from here the start handle is the one being dragged and endPos
                        // stays unchanged.
                        textView.markStartPos(
                            selectStartLocal.relativePagePos,
                            selectStartLocal.lineIndex,
                            selectStartLocal.columnIndex,
                            selectStartLocal.isTouch,
                            selectStartLocal.isLast
                        )
                        selectStartLocal.upData(textPos)
                        // Uses the same start-handle placement as kind 0's ordinary move.
                        textView.moveHandle(
                            if (textPos.isTouch) {
                                textColumn.start
                            } else {
                                textColumn.end
                            },
                            relativeOffset + textLine.lineBottom,
                            relativeOffset + textLine.lineTop
                        )
                    }
                    textView.refresh()
                }
            }
        }
        // The result carries no value; all effects are on textView's state.
        return Unit
    }
}
