/*
 * Renders text through BasicText, using the theme's typography and text color as defaults. The
 * color and alignment arguments are merged onto the style, so they replace whatever the style
 * carries, while its other fields stay.
 */
package com.mivavan.ui.components

import com.mivavan.ui.SummitTheme
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * ✅ 使用 BasicText + Summit 自己的 Typography/Colors 绘制文本
 */
@Composable
fun SummitText(
    text: String,
    modifier: Modifier = Modifier,

    // 默认用本地 typography 的 normal
    style: TextStyle = SummitTheme.typography.bodyLarge,

    color: Color = SummitTheme.colors.textPrimary,

    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // merge takes each field set in the new TextStyle over the base one, so a color already inside
    // style is overridden by the color argument.
    val finalStyle = style.merge(
        TextStyle(
            color = color,
            textAlign = textAlign
        )
    )

    BasicText(
        text = text,
        modifier = modifier,
        style = finalStyle,
        overflow = overflow,
        maxLines = maxLines
    )
}
