package com.mivavan.app.ui.book.read.config

import androidx.compose.foundation.text.m0_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callbacks.ChannelTagClickAction
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.data.entities.Channel
import kotlin.jvm.internal.f0

/** 频道列表适配器配置 */
class ChannelTagAdapterSetup(
    private val tagNameState: f0,
    private val tagCountState: f0,
    private val tagSelectedState: f0,
    private val tagEditState: f0,
    private val dialog: ChannelConfigDialog
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Registers the Channel item layout, attaches drag reordering and sets root click and
     * long-click actions on the given adapter.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<Channel>(R.layout.common_channel_config_tag_item)
        val summitSheetKt = m0_2(
            tagNameState,
            tagCountState,
            tagSelectedState,
            tagEditState,
            3
        )
        adapter.d=summitSheetKt
        
        // 配置拖拽
        val helper = ItemTouchHelper(ChannelTagDragCallback(adapter, dialog))
        // The helper attaches to the adapter's own list, not the recyclerView argument, and is
        // kept on the adapter so the drag can be started later.
        helper.attachToRecyclerView(adapter.a_4)
        adapter.n = helper
        
        adapter.l(intArrayOf(R.id.ll_tag_root), ChannelTagClickAction(7, dialog, adapter))
        
        adapter.m(intArrayOf(R.id.ll_tag_root), androidx.compose.runtime.snapshots.c(dialog, 6))
    }
}
