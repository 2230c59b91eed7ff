/*
 * Bottom-aligned dialog that lists the Voice objects in voices as a two-column grid, marking the
 * one whose name matches the stored "ttsVoiceName" value. voices, engine and callback are read
 * when the view is created, so they need values by then. voices defaults to empty, a null engine
 * leaves the title suffix blank, and a null callback means a tap only moves the check mark.
 * Tapping an item passes its Voice to callback and rebuilds the item list so only entries with
 * that voice name are marked selected.
 */
package com.mivavan.app.ui.book.tts

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import appcontext.AppContextProvider
import com.mivavan.app.utils.CommonUtils
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.ListenVoiceSelectDialogBinding
import com.mivavan.app.ui.book.read.config.ReadSettingLambda
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 语音选择对话框
 * 显示 TTS 引擎的语音列表
 */
class ListenVoiceSelectDialog() : BaseDialogFragment(R.layout.listen_voice_select_dialog, true) {

    companion object

    var engine: TextToSpeech.EngineInfo? = null
    var callback: ListenActionCallback? = null
    private val binding: ListenVoiceSelectDialogBinding by viewBinding(ListenVoiceSelectDialogBinding::bind)
    private val items = arrayListOf<VoiceItem>()
    var voices: List<Voice> = emptyList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 准备数据
        items.clear()
        
        var currentVoiceName: String? = null
        when {

            else -> {
                val ctx = AppContextProvider.get()
                // This is the same key under which ListenActionCallback passes the chosen voice
                // name to c.g0.
                currentVoiceName = ctx.let { com.bumptech.glide.c.I(it).getString("ttsVoiceName", null) }
            }
        }

        val systemVoices = CommonUtils.compareBy<Voice>(
            { ReadSettingLambda(12)(it) as Comparable<*>? },
            { ReadSettingLambda(13)(it) as Comparable<*>? },
            { ReadSettingLambda(14)(it) as Comparable<*>? }
        )
        val sortedVoices = voices.sortedWith(systemVoices)

        val voiceList = sortedVoices 

        voiceList.forEach { voice ->
            val languageName = voice.locale.displayName
            val displayName = "${languageName} - ${voice.name}"
            // Example: with "ttsVoiceName" unset, currentVoiceName is null and no item starts
            // selected.
            val isSelected = voice.name == currentVoiceName

            items.add(VoiceItem(
                voice = voice,
                displayName = displayName,
                languageName = languageName,
                voiceName = voice.name,
                isRecommended = voice.locale.language.startsWith("zh"), // 中文语音标记为推荐
                isSelected = isSelected
            ))
        }

        with(binding) {
            // 对话框背景
            root.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
            // 标题
            titleView.setTextColor(ThemeColors.textColor(requireContext()))
            titleView.text = "选择语音 - ${engine?.label ?: ""}"
            val accentColor = ThemeColors.secondaryBackgroundColor(requireContext())
            val primaryTextColor = ThemeColors.textColor(requireContext())
            val secondaryTextColor = ThemeColors.infoColor(requireContext())
            val hintTextColor = ThemeColors.accentColor(requireContext())
            // 提示信息
            hintView.setTextColor(secondaryTextColor)
            hintView.text = "点击语音即可试听，选中后自动应用"
            // 初始化 RecyclerView
            recyclerView.grid(2)
            recyclerView.divider { ReadSettingLambda(15)(this) }
            recyclerView.divider { ReadSettingLambda(16)(this) }
            // models is set to the items list itself, so items stays the adapter's data until
            // onVoiceClick replaces it.
            recyclerView.setup(
                VoiceListBinder(
                    primaryTextColor,
                    secondaryTextColor,
                    hintTextColor,
                    hintTextColor,
                    accentColor,
                    this@ListenVoiceSelectDialog,
                    this
                )
            ).models = items
        }
    }

    /** Applies the tapped voice (the callback saves it and reads on with it) and moves the check mark to it. */
    fun onVoiceClick(binding: ListenVoiceSelectDialogBinding, holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = holder.getModel<VoiceItem>()
        callback?.invoke(item.voice)
        // VoiceItem is immutable, so each entry is copied with isSelected recomputed; several
        // voices sharing the tapped name would all be marked.
        val updated = items.map { it.copy(isSelected = it.voiceName == item.voiceName) }
        // items is refilled rather than replaced so that later clicks map over the current
        // selection state.
        items.clear()
        items.addAll(updated)
        binding.recyclerView.models = updated
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, after super.onStart, when the dialog's window
        // exists.
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                dimAmount = 0.5f
                gravity = Gravity.BOTTOM // 底部对齐
                width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度匹配父视图
                // Example: on a 2000-pixel-tall screen the dialog is 1300 pixels high.
                height = (resources.displayMetrics.heightPixels * 0.65f).toInt() // 高度占屏幕 65%
            }
        }
    }
}
