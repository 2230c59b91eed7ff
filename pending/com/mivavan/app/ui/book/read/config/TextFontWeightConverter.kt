/*
 * Shows the label "中/粗/细" and marks the font weight stored in ReadBookConfig by coloring one
 * character with the theme accent. Clicks go to a ClickDispatcher, and applyFontWeight can be
 * called again to move the mark.
 */
package com.mivavan.app.ui.book.read.config

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.widget.text.StrokeTextView
import app.ui.click.ClickDispatcher
import theme.ThemeColors

@StabilityInferred(parameters = 0)
class TextFontWeightConverter(context: Context, attrs: AttributeSet?) :
    StrokeTextView(context, attrs) {

    // 文本显示的实体变量
    private val weightText = SpannableString("中/粗/细")

    // 选中项的样式对象
    private val accentSpan = ForegroundColorSpan(ThemeColors.accentColor(context))

    init {
        text = weightText
        // Skipped in the layout editor preview, so ReadBookConfig is not read there.
        if (!isInEditMode) {
            applyFontWeight(ReadBookConfig.textBold)
        }
        setOnClickListener(ClickDispatcher(this, 15))
    }

    fun applyFontWeight(which: Int) {
        // 清除旧状态，避免叠加
        weightText.removeSpan(accentSpan)

        // Each weight maps to one character and skips the slashes: 0 marks 中 (0..1), 1 marks 粗
        // (2..3), 2 marks 细 (4..5). Any other value leaves nothing marked.
        when (which) {
            0 -> weightText.setSpan(accentSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            1 -> weightText.setSpan(accentSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            2 -> weightText.setSpan(accentSpan, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        text = weightText
    }
}
