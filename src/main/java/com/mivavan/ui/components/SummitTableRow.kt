/*
 * Draws a full-width row with a label on the left and, on the right, either custom content or a
 * one-line value, followed by a chevron when the row is clickable. ChevronRight draws that arrow
 * on a canvas as two strokes. SummitTableRowWithTags builds on SummitTableRow by joining its tags
 * into the value text. Colours, spacing and typography all come from SummitTheme.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

/** 导航箭头：简洁单线条 */
@Composable
fun ChevronRight(color: Color, size: Dp) {
    // The two segments meet at the right-middle point (70% width, 50% height), starting from 15%
    // and ending at 85% height on the 30% vertical.
    Canvas(modifier = Modifier.size(size)) {
        val w = this.size.width
        val h = this.size.height
        // Converting to pixels inside the draw scope keeps the stroke at 1.5dp on any screen
        // density.
        val strokeWidth = 1.5.dp.toPx()
        drawLine(
            color = color,
            start = Offset(w * 0.3f, h * 0.15f),
            end = Offset(w * 0.7f, h * 0.5f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.cornerPathEffect(0f)
        )
        drawLine(
            color = color,
            start = Offset(w * 0.7f, h * 0.5f),
            end = Offset(w * 0.3f, h * 0.85f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.cornerPathEffect(0f)
        )
    }
}

/** 通用信息行 */
@Composable
fun SummitTableRow(
    label: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    color: Color = SummitTheme.colors.textSecondary,
    showChevron: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // Background and click handling are applied before the Row's padding, so the whole padded area
    // is tappable and filled with the surface colour.
    var rowModifier = modifier
        .fillMaxWidth()
        .background(SummitTheme.colors.surface)

    // Without a click handler the row gets no clickable modifier, so it shows no ripple and cannot
    // take focus as a button.
    if (onClick != null) {
        rowModifier = rowModifier.clickable(onClick = onClick)
    }

    Row(
        modifier = rowModifier.padding(
            horizontal = SummitTheme.dimensions.spacingMedium,
            vertical = SummitTheme.dimensions.spacingMedium
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minimum width keeps very short labels from being squeezed when the right side is
        // long.
        SummitText(
            text = label,
            modifier = Modifier.widthIn(min = 56.dp),
            style = SummitTheme.typography.bodyLarge,
            color = SummitTheme.colors.textPrimary
        )

        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (content != null) {
                // Custom content takes precedence: if both content and value are passed, the value
                // is not shown. A non-filling weight lets the content shrink to the space left
                // without stretching.
                Box(modifier = Modifier.weight(1f, fill = false)) { content() }
            } else if (value != null) {
                // A long value is cut to one line with an ellipsis rather than pushing the chevron
                // or the label off the row.
                SummitText(
                    text = value,
                    modifier = Modifier.weight(1f, fill = false),
                    style = SummitTheme.typography.bodyLarge,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The chevron needs both the flag and a click handler; showChevron alone does nothing
            // on a row that cannot be clicked.
            if (showChevron && onClick != null) {
                Box(modifier = Modifier.padding(start = 8.dp)) {
                    ChevronRight(SummitTheme.colors.textSecondary, 16.dp)
                }
            }
        }
    }
}

/** 标签行 */
@Composable
fun SummitTableRowWithTags(
    tags: List<String>,
    modifier: Modifier = Modifier,
    separator: String = "  ",
    color: Color = SummitTheme.colors.textSecondary,
    showChevron: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The label is always fixed. Tags ["a", "b"] with the default two-space separator give the
    // value "a  b", and an empty list gives an empty value text.
    SummitTableRow(
        label   = "标签",
        modifier = modifier,
        value   = tags.joinToString(separator = separator),
        color   = color,
        showChevron = showChevron,
        onClick  = onClick
    )
}
