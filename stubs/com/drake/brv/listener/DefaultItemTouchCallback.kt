// Stand-in for BRV (com.drake.brv), not served by Maven Central: drag to reorder the rows of a
// BindingAdapter whose models implement ItemDrag.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag
import java.util.Collections

/**
 * Long-press drags rows whose model is an [ItemDrag], moving the model in the adapter's models as
 * the row passes others. When a drag that moved something ends, [onDrag] gets the dragged row and
 * the last row it passed.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    private var dragSource: BindingAdapter.BindingViewHolder? = null
    private var dragTarget: BindingAdapter.BindingViewHolder? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (viewHolder as? BindingAdapter.BindingViewHolder)?.getModelOrNull<Any?>()
        val drag = (model as? ItemDrag)?.itemOrientationDrag ?: 0
        // Swipe flags are always 0 and onSwiped does nothing here; BRV also lets ItemSwipe models
        // be swiped away.
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        if (source !is BindingAdapter.BindingViewHolder || target !is BindingAdapter.BindingViewHolder) return false
        if (target.getModelOrNull<Any?>() !is ItemDrag) return false
        val from = source.bindingAdapterPosition - adapter.headerCount
        val to = target.bindingAdapterPosition - adapter.headerCount
        val models = adapter.models as? MutableList<Any?> ?: return false
        if (from !in models.indices || to !in models.indices) return false
        if (from < to) for (i in from until to) Collections.swap(models, i, i + 1)
        else for (i in from downTo to + 1) Collections.swap(models, i, i - 1)
        adapter.notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
        dragSource = source
        dragTarget = target
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val source = dragSource
        val target = dragTarget
        dragSource = null
        dragTarget = null
        if (source != null && target != null) onDrag(source, target)
    }

    /** Called once a drag that moved the row has ended. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {}
}
