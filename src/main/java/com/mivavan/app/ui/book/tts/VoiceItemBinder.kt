/*
 * Fills one row of the voice list from its VoiceItem: language name, voice name, a label when
 * recommended, and a check mark with a thicker border when selected. Every colour comes from the
 * constructor.
 */
package com.mivavan.app.ui.book.tts

import android.view.View
import com.drake.brv.BindingAdapter
import com.mivavan.app.databinding.ListenVoiceSelectDialogItemBinding

internal class VoiceItemBinder(private val titleColor: Int, private val subtitleColor: Int, private val accentColor: Int, private val selectedStrokeColor: Int, private val normalStrokeColor: Int) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<VoiceItem>()
        val cached = holder.viewBinding
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (cached == null) {
            (ListenVoiceSelectDialogItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ListenVoiceSelectDialogItemBinding).also { holder.viewBinding = it }
        } else {
            cached as ListenVoiceSelectDialogItemBinding
        }
        val ll = binding.rootView
        val tvVoice = binding.descriptionView
        val tvLang = binding.nameView
        val tvSel = binding.description2View
        val tvRec = binding.isCurrentView
        // tvLang is the name view and shows languageName; tvVoice is the description view and
        // shows voiceName.
        tvLang.text = item.languageName
        tvLang.setTextColor(titleColor)
        tvVoice.text = item.voiceName
        tvVoice.setTextColor(subtitleColor)
        val accent = accentColor
        // Hidden markers use INVISIBLE rather than GONE, so they keep their space and rows line up
        // whether or not a marker shows.
        if (item.isRecommended) {
            tvRec.text = "中文"
            tvRec.setTextColor(accent)
            tvRec.visibility = View.VISIBLE
        } else {
            tvRec.visibility = View.INVISIBLE
        }
        // Both branches set visibility and border, so a recycled row never keeps the selected look
        // of an earlier item. A selected row gets width 2 in selectedStrokeColor, and any other
        // row gets width 1 in normalStrokeColor.
        if (item.isSelected) {
            tvSel.text = "✓"
            tvSel.setTextColor(accent)
            tvSel.visibility = View.VISIBLE
            ll.setBorderWidth(2)
            ll.setBorderColor(selectedStrokeColor)
        } else {
            tvSel.visibility = View.INVISIBLE
            ll.setBorderWidth(1)
            ll.setBorderColor(normalStrokeColor)
        }
    }
}
