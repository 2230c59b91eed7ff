/*
 * On every drag step it rebinds the whole list and posts an empty string on the "upBookshelf"
 * LiveEventBus channel.
 */
package com.mivavan.app.ui.bookcat

import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.jeremyliao.liveeventbus.LiveEventBus

class BookCatItemTouchCallback(private val adapter: BindingAdapter) : DefaultItemTouchCallback() {

    override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        adapter.notifyDataSetChanged()
        LiveEventBus.get<String>("upBookshelf").post("")
    }
}
