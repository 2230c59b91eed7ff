/*
 * Draws a short caption-styled label inside a rounded box. One modifier chain clips the box to its
 * shape, then fills it, then optionally adds a border, then optionally makes it clickable. Padding
 * is added last, around the centred text.
 */
package com.mivavan.ui.components

import com.mivavan.ui.SummitTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SummitTag(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = SummitTheme.colors.surfaceHighlight,
    textColor: Color = SummitTheme.colors.textPrimary,
    borderColor: Color? = null,
    brush: Brush? = null
) {
    val shape = RoundedCornerShape(SummitTheme.dimensions.cornerMedium)
    // Clipping first keeps the background fill and any click ripple inside the rounded corners.
    val modifier0 = modifier.clip(shape)
        .let {
            // A non-null brush takes precedence, and backgroundColor is then ignored.
            if (brush != null) it.background(brush) else it.background(backgroundColor)
        }
        .let {
            if (borderColor != null) it.border(1.dp, borderColor, shape) else it
        }
        .let {
            // When onClick is null, no clickable modifier is added, so the tag has no click
            // handling.
            if (onClick != null) it.clickable(onClick = onClick) else it
        }

    // Padding comes after clickable, so the 8dp by 4dp margin around the text is also part of the
    // clickable area.
    Box(
        modifier = modifier0.padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        SummitText(
            text = text,
            style = SummitTheme.typography.caption,
            color = textColor
        )
    }
}
