/*
 * Only the left offset is set; right, top and bottom stay 0, so the last cell gets no trailing
 * space.
 */
package app.form.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space in a horizontal list: [edge] px before the first cell, [space] px before each other. */
class QMUIHorizontalSpaceItemDecoration(private val edge: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports position -1 (NO_POSITION) and so gets space, not edge.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) edge else space
    }
}
