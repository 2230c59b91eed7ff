// Stand-in for BRV (com.drake.brv), not served by Maven Central: even spacing between the rows
// or the columns of a linear or grid list.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Leaves a gap of the divider's width between rows (HORIZONTAL) or between columns (VERTICAL);
 * none before the first or after the last. In a grid the column gaps are shared evenly, so every
 * cell keeps the same width.
 */
open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    private var size = 1

    /** Divider width, in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int = 1, dp: Boolean = true) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    /**
     * Only the offsets are set and nothing is drawn, so the gaps show the list's background; BRV's
     * DefaultDecoration can also paint them with a colour or drawable.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position == RecyclerView.NO_POSITION || count == 0) return
        val layoutManager = parent.layoutManager
        var spanCount = 1
        var spanIndex = 0
        var spanSize = 1
        var group = position
        var lastGroup = count - 1
        var vertical = true
        if (layoutManager is GridLayoutManager) {
            val lookup = layoutManager.spanSizeLookup
            spanCount = layoutManager.spanCount
            spanIndex = lookup.getSpanIndex(position, spanCount)
            spanSize = lookup.getSpanSize(position)
            group = lookup.getSpanGroupIndex(position, spanCount)
            lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
            vertical = layoutManager.orientation == RecyclerView.VERTICAL
        } else if (layoutManager is LinearLayoutManager) {
            vertical = layoutManager.orientation == RecyclerView.VERTICAL
        }
        // Gap after each line of cells along the scroll direction, and the share of the gaps
        // across it that this cell takes on each side.
        val lineGap = if (group < lastGroup) size else 0
        val before = spanIndex * size / spanCount
        val after = size - (spanIndex + spanSize) * size / spanCount
        val rowGaps = orientation == DividerOrientation.HORIZONTAL
        if (vertical) {
            if (rowGaps) outRect.bottom = lineGap else { outRect.left = before; outRect.right = after }
        } else {
            if (rowGaps) { outRect.top = before; outRect.bottom = after } else outRect.right = lineGap
        }
    }
}
