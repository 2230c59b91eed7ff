/*
 * Dispatches the author list's click, long-click and adapter-setup callbacks by the kind passed
 * in, all acting on one AuthorFragment. Kinds 0 and 1 read the clicked Author from the view
 * holder, change the selection through the fragment's selection helper, then refresh the title and
 * top bar. The setup branch registers the header and author layouts and wires new instances of
 * this class with kinds 0 and 1 to the tag root view. Each kind casts its arguments with as, so
 * arguments of another type throw ClassCastException.
 */
package com.mivavan.app.ui.bookcat

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.data.entities.Author
import com.mivavan.app.model.ModelLambdas

/**
 * Two-argument callbacks of [AuthorFragment]; [kind] selects the role:
 * 0 item click, 1 item long click, anything else sets up the tag list adapter.
 */
class AuthorAdapterCallbacks(
    val fragment: AuthorFragment,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val index = p2 as Int
                val author = holder.getModel<Author>()
                // The holder's layout position is passed with the author so the helper can act on
                // that row.
                fragment.selectionHelper.onItemClick(author, holder.layoutPosition, ModelLambdas(7))
                fragment.updateTitle()
                fragment.setupTopBar()
            }
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val index = p2 as Int
                val author = holder.getModel<Author>()
                val selectionHelper = fragment.selectionHelper
                val layoutPosition = holder.layoutPosition
                val processor = selectionHelper.processor
                // A long click first enters selection mode; afterwards it toggles the item.
                if (!processor.selectMode) {
                    processor.switchSelectMode(true)
                    processor.select(author)
                } else {
                    selectionHelper.toggleSelection(layoutPosition, author)
                }
                // Both branches end with this refresh so the title and top bar follow the changed
                // selection.
                fragment.updateTitle()
                fragment.setupTopBar()
            }
            else -> {
                val adapter = p1 as BindingAdapter
                val view = p2 as RecyclerView
                adapter.addType<EmptyHolder>(R.layout.common_search_header)
                adapter.addType<Author>(R.layout.common_channel_config_tag_item)
                // Row binding is handed to AuthorFragmentHandler kind 1, which styles both header
                // and author rows.
                adapter.onBind(AuthorFragmentHandler(fragment, 1))
                adapter.onClick(R.id.ll_tag_root, block = AuthorAdapterCallbacks(fragment, 0))
                adapter.onLongClick(R.id.ll_tag_root, block = AuthorAdapterCallbacks(fragment, 1))
            }
        }
    }
}
