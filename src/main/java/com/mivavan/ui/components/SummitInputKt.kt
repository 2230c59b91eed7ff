/*
 * Wraps BasicTextField in a fixed-height, rounded surface with a 1dp border that turns the primary
 * color while the field has focus. A remembered flag, set by onFocusChanged, holds the focus
 * state, and each recomposition uses it to pick the border color. The decoration box places a
 * placeholder beneath the editable text inside a padded row.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

/**
 * Summit 风格输入框封装
 */
@Composable
fun SummitInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    enabled: Boolean = true,
    singleLine: Boolean = true
) {
    // This is local state, so it starts false again if the composable leaves composition. The
    // focus modifier below writes it, which makes the next recomposition redraw the border.
    var isFocused by remember { mutableStateOf(false) }

    // 极简容器风格：圆润、平面、带细边框
    val shape = RoundedCornerShape(SummitTheme.dimensions.cornerMedium)

    // 计算背景色与边框色
    val containerColor = SummitTheme.colors.surface
    // Only the color depends on focus. The border stays 1dp wide in both states, and unfocused it
    // is simply drawn Transparent.
    val borderColor = if (isFocused) SummitTheme.colors.primary else Color.Transparent

    // The caller's modifier is applied first, and the focus listener and the fixed theme height
    // are chained after it. Text takes bodyLarge in textPrimary, and the cursor is painted in the
    // primary color.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
                .onFocusChanged { isFocused = it.isFocused }
                .height(SummitTheme.dimensions.inputHeight), // 锁定高度标尺
        enabled = enabled,
        singleLine = singleLine,
        textStyle = SummitTheme.typography.bodyLarge.copy(
            color = SummitTheme.colors.textPrimary
        ),
        cursorBrush = SolidColor(SummitTheme.colors.primary),
        decorationBox = { innerTextField ->
            // 外层容器承载背景色与边框
            Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(containerColor)
                        .border(
                            width = 1.dp,
                            color = borderColor,
                            shape = shape
                        )
                        .padding(horizontal = SummitTheme.dimensions.spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the text area all the row width left after the horizontal
                // padding.
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder appears only while the value is empty and a non-empty
                    // placeholder was passed. Typing a single character hides it.
                    if (value.isEmpty() && placeholder.isNotEmpty()) {
                        SummitText(
                            text = placeholder,
                            style = SummitTheme.typography.bodyLarge,
                            color = SummitTheme.colors.textSecondary // 占位符颜色
                        )
                    }
                    // This is drawn after the placeholder in the same Box, so the editable text
                    // and cursor sit on top of it and keep receiving input while the placeholder
                    // shows.
                    innerTextField()
                }
            }
        }
    )
}
