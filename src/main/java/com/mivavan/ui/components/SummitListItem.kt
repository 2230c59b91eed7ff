/*
 * Lays out a themed list row with a title, an optional subtitle and, at the end, either
 * caller-supplied trailing content or a chevron drawn on a Canvas. Colours, spacing and text
 * styles all come from SummitTheme.
 */
package com.mivavan.ui.components

import com.mivavan.ui.SummitTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SummitListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    val colors = SummitTheme.colors
    val spacing = SummitTheme.dimensions

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(horizontal = spacing.spacingMedium, vertical = spacing.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the trailing slot leaves free, so long
        // text cannot push the trailing content out of the row.
        Column(modifier = Modifier.weight(1f)) {
            SummitText(text = title, style = SummitTheme.typography.h3, color = colors.textPrimary)
            subtitle?.let {
                SummitText(
                    text = it,
                    modifier = Modifier.padding(top = 2.dp),
                    style = SummitTheme.typography.bodyMedium,
                    color = colors.textSecondary
                )
            }
        }
        // The trailing slot always shows something: the passed content, or the chevron when
        // trailing is null.
        Box(modifier = Modifier.padding(start = spacing.spacingSmall)) {
            if (trailing != null) {
                trailing()
            } else {
                ChevronRightIcon(color = colors.textTertiary, size = 16.dp)
            }
        }
    }
}

@Composable
fun ChevronRightIcon(color: Color, size: Dp) {
    // Keyed on color only, because the lambda reads the canvas size each time it runs, so a new
    // size needs no rebuild.
    val drawer: DrawScope.() -> Unit = remember(color) {
        {
            // Right-pointing chevron stroked across the canvas
            val width = this.size.width
            val height = this.size.height
            val path = Path().apply {
                // The x values are 35%, 65% and 35% of the width, and the y values are 20%, 50%
                // and 80% of the height; in a 16dp box the tip sits about 10.4dp across and 8dp
                // down.
                moveTo(width * 0.35f, height * 0.2f)
                lineTo(width * 0.65f, height * 0.5f)
                lineTo(width * 0.35f, height * 0.8f)
            }
            drawPath(path, color, style = Stroke(width = 1.5.dp.toPx()))
        }
    }
    Canvas(
        modifier = Modifier.size(size),
        onDraw = drawer
    )
}
