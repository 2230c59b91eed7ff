/*
 * A five-argument callback run for a touched span of text. When the fifth argument is a
 * TextColumn, it marks that column selected, redraws the text view and passes the touched position
 * to the wrapped callback. The kind chosen at construction decides whether the text view's
 * selectable flag is checked.
 */
package textlisteners

import app.range.FloatRange
import com.mivavan.app.ui.book.read.page.ContentTextView
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextPos
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn

class TextColumnSelector(
    private val textView: ContentTextView,
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?, Any?) -> Any {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 requires the callback to be a RangeSelectionCallback, and any other
                // callback type throws here.
                callback as RangeSelectionCallback
                @Suppress("UNCHECKED_CAST")
                p1 as Float
                @Suppress("UNCHECKED_CAST")
                p2 as TextPos
                @Suppress("UNCHECKED_CAST")
                p3 as TextPage
                @Suppress("UNCHECKED_CAST")
                p4 as TextLine
                @Suppress("UNCHECKED_CAST")
                p5 as FloatRange
                // A range that is not a TextColumn leaves everything unchanged and does not run
                // the callback.
                if (p5 is TextColumn) {
                    p5.setSelected(true)
                    // Invalidating before the callback lets the selected column be drawn on the
                    // next frame.
                    textView.invalidate()
                    callback.invoke(p2)
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                p1 as Float
                @Suppress("UNCHECKED_CAST")
                p2 as TextPos
                @Suppress("UNCHECKED_CAST")
                p3 as TextPage
                @Suppress("UNCHECKED_CAST")
                p4 as TextLine
                @Suppress("UNCHECKED_CAST")
                p5 as FloatRange
                // Every kind other than 0 also needs textView.selectable. When it is false, the
                // touch selects nothing.
                if (p5 is TextColumn &&
                    textView.selectable
                ) {
                    p5.setSelected(true)
                    textView.invalidate()
                    callback.invoke(p2)
                }
                return Unit
            }
        }
    }
}
