/*
 * Drag handler for the channel grid. Each onDrag call redraws the whole adapter, saves the
 * dialog's channels under its type through Channel.saveChannels, and posts true on the "upConfig"
 * LiveEventBus event.
 */
package com.mivavan.app.ui.book.read.config

import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.entities.Channel

class ChannelItemTouchCallback(
    private val adapter: BindingAdapter,
    private val dialog: ChannelConfigDialog
) : DefaultItemTouchCallback() {
    override fun onDrag(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        // 刷新列表并保存频道设置
        adapter.notifyDataSetChanged()
        Channel.saveChannels(dialog.requireContext(), dialog.channels, dialog.type)
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
