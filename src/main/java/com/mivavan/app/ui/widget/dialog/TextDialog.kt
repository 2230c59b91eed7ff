/*
 * Shows text in a dialog under a themed toolbar in which any menu item closes the dialog. The
 * arguments bundle gives the title, the content, a mode that picks HTML, Markdown or plain
 * rendering, and an optional duration in milliseconds. A positive duration drives a badge that
 * counts down once per second.
 */
package com.mivavan.app.ui.widget.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.DialogTextViewBinding
import app.util.MenuTint
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.CloseUtils
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.primaryColor

/**
 * 文本内容弹窗
 */
class TextDialog : BaseDialogFragment(R.layout.dialog_text_view, false) {
    // 使用 ViewBinding
    private val binding by viewBinding(DialogTextViewBinding::bind)

    /**
     * Milliseconds read from the time key; 0 or less means no countdown.
     */
    private var durationMs = 0L

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 使用主题颜色设置 Toolbar 背景
        binding.toolbar.setBackgroundColor(primaryColor)

        // 设置菜单并应用主题颜色
        binding.toolbar.inflateMenu(R.menu.dialog_text)
        val menu = binding.toolbar.menu
        MenuTint.tintMenuIcons(menu, requireContext())

        // 设置菜单项点击监听器
        binding.toolbar.setOnMenuItemClickListener { _ ->
            dismiss()
            // Every menu item closes the dialog; which item was clicked is not checked.
            true
        }

        arguments?.let { bundle ->
            // 设置标题
            binding.toolbar.title = bundle.getString("title")

            // 根据模式设置内容
            val currentContent = bundle.getString("content") ?: ""
            // Any mode other than HTML or MD, including a missing one, shows the content as plain
            // text.
            when (bundle.getString("mode")) {
                "HTML" -> {
                    binding.textTextView.text = Html.fromHtml(currentContent, Html.FROM_HTML_MODE_COMPACT)
                }
                "MD" -> {
                    binding.textTextView.post {
                        Markwon.create(requireContext()).setMarkdown(binding.textTextView, currentContent)
                    }
                }
                else -> {
                    binding.textTextView.text = currentContent
                }
            }

            // 获取持续时间参数
            durationMs = bundle.getLong("time", 0L)
        }

        // 如果有持续时间，设置徽章并倒计时
        if (durationMs > 0) {
            binding.twoStepBadgeView.setBadgeCount((durationMs / 1000).toInt())
            // The countdown runs in the fragment's lifecycleScope, so it stops when that lifecycle
            // ends; with time 5500 the badge starts at 5, because integer division drops the
            // 500ms, then shows 4, 3, 2, 1 and 0, one step per second.
            lifecycleScope.launch {
                var seconds = durationMs / 1000
                while (seconds > 0) {
                    delay(1000)
                    seconds--
                    binding.twoStepBadgeView.setBadgeCount(seconds.toInt())
                }
            }
        } else {
            // With no duration, the badge is set to 0 in a task posted to the view.
            view.post { binding.twoStepBadgeView.setBadgeCount(0) }
        }
    }

    override fun onStart() {
        super.onStart()
        CloseUtils.setLayout(this, 0.5f)
    }
}
