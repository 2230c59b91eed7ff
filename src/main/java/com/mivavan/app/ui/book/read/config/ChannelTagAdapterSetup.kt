/*
 * Sets up a channel tag list: each Channel row is coloured by its checked flag, rows can be
 * dragged through an ItemTouchHelper, and a tap's effect depends on the dialog's sortEnabled flag.
 * In sort mode, a tap flips the channel's checked state and saves the dialog's whole list.
 * Otherwise, the tap hands the channel back to the parent screen and closes the dialog. The four
 * IntRef colours are read at each bind, so a changed element only affects rows bound afterwards.
 */
package com.mivavan.app.ui.book.read.config

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.databinding.CommonChannelConfigTagItemBinding
import kotlin.jvm.internal.Ref

/** 频道列表适配器配置 */
class ChannelTagAdapterSetup(
    private val tagNameState: Ref.IntRef,
    private val tagCountState: Ref.IntRef,
    private val tagSelectedState: Ref.IntRef,
    private val tagEditState: Ref.IntRef,
    private val dialog: ChannelConfigDialog
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<Channel>(R.layout.common_channel_config_tag_item)
        // An enabled channel shows white on the highlight colour; a disabled one shows the count
        // colour on the secondary background.
        adapter.onBind {
            val channel = getModel<Channel>()
            val item = CommonChannelConfigTagItemBinding.bind(itemView)
            item.tagNameText.text = channel.name
            // Checked rows use tagNameState for text and tagSelectedState for background;
            // unchecked rows use tagCountState and tagEditState.
            item.tagNameText.setTextColor(if (channel.isChecked) tagNameState.element else tagCountState.element)
            item.contentLayout.setBackgroundColor(if (channel.isChecked) tagSelectedState.element else tagEditState.element)
        }

        // 配置拖拽
        val helper = ItemTouchHelper(ChannelItemTouchCallback(adapter, dialog))
        helper.attachToRecyclerView(recyclerView)
        adapter.itemTouchHelper = helper

        adapter.onClick(R.id.ll_tag_root) {
            val model = getModel<Any?>()
            // Any model that is not a Channel is ignored.
            if (model is Channel) {
                if (dialog.sortEnabled) {
                    model.isChecked = !model.isChecked
                    // Only the tapped row is redrawn. The save then passes the full
                    // dialog.channels list with dialog.type, and true is posted on "upConfig".
                    adapter.notifyItemChanged(adapterPosition)
                    Channel.saveChannels(dialog.requireContext(), dialog.channels, dialog.type)
                    LiveEventBus.get<Boolean>("upConfig").post(true)
                } else {
                    // 将所选频道回传给上层界面
                    val bundle = Bundle()
                    bundle.putString("channelName", model.name)
                    bundle.putString("type", dialog.type)
                    // The result is set before dismiss(), while the dialog is still attached to
                    // its parent fragment manager.
                    dialog.parentFragmentManager.setFragmentResult("channelConfigResult", bundle)
                    dialog.dismiss()
                }
            }
        }
        // 长按进入编辑（排序）模式
        adapter.onLongClick(R.id.ll_tag_root) {
            // A long press only turns sort mode on; when it is already on, a long press does
            // nothing.
            if (!dialog.sortEnabled) dialog.toggleSortMode()
        }
    }
}
