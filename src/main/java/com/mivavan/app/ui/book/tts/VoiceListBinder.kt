/*
 * Setup for the voice-select list. It registers the item layout for VoiceItem and installs
 * VoiceItemBinder with the dialog's colours. Clicks on ll_root go to the dialog's onVoiceClick
 * together with this binding.
 */
package com.mivavan.app.ui.book.tts

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.databinding.ListenVoiceSelectDialogBinding
import java.lang.reflect.Modifier

internal class VoiceListBinder(private val titleColor: Int, private val subtitleColor: Int, private val accentColor: Int, private val selectedStrokeColor: Int, private val normalStrokeColor: Int, private val dialog: ListenVoiceSelectDialog, private val binding: ListenVoiceSelectDialogBinding) : Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(setup: BindingAdapter, recycler: RecyclerView) {
        val layout = R.layout.listen_voice_select_dialog_item
        // 按 VoiceItem 是否为接口注册到对应的类型池
        if (Modifier.isInterface(VoiceItem::class.java.modifiers)) {
            setup.interfacePool[VoiceItem::class] = VoiceItemLayoutProvider(layout)
        } else {
            setup.typePool[VoiceItem::class] = SelectItemLayoutProvider(layout)
        }
        setup.onBind(VoiceItemBinder(titleColor, subtitleColor, accentColor, selectedStrokeColor, normalStrokeColor))
        // Inside the block, this is the clicked row's view holder and it is the clicked view id.
        setup.onClick(R.id.ll_root) { dialog.onVoiceClick(binding, this, it) }
    }
}
