/*
 * Holds a RecyclerView adapter for popup items. It shows each item's title in a text row and sends
 * row clicks to a ClickHandler built from the adapter, the holder and the popup factory callback.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.view.ViewGroup
import com.mivavan.app.base.adapter.ItemViewHolder
import com.mivavan.app.base.adapter.RecyclerAdapter
import com.mivavan.app.databinding.ItemTextBinding
import app.ui.overlay.ReadBookPopupFactory
import com.mivavan.app.ui.ali.ClickHandler
import popup.PopupItem

class PopupAction {

    /**
     * The context defaults to the callback's own context.
     */
    class Adapter(private val callback: ReadBookPopupFactory, context: Context = callback.context) :
        RecyclerAdapter<PopupItem, ItemTextBinding>(context) {

        override fun onCreateBinding(parent: ViewGroup): ItemTextBinding {
            return ItemTextBinding.inflate(inflater, parent, false)
        }

        override fun onBindItem(
            holder: ItemViewHolder,
            binding: ItemTextBinding,
            item: PopupItem,
            payloads: List<Any>
        ) {
            binding.textView.text = item.title
        }

        override fun bindClickListeners(holder: ItemViewHolder, binding: ItemTextBinding) {
            holder.itemView.setOnClickListener(ClickHandler(this, 27, holder, callback))
        }

        /**
         * Item ids are positions, so an id follows the row position rather than the item at that
         * position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }
}
