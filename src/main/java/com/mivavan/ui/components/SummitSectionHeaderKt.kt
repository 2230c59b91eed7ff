/*
 * Renders a section header row with a title on the left and optional small icon buttons on the
 * right, drawn by hand on a Canvas. SummitSectionHeader picks which icons appear from which
 * callbacks are non-null and from the expanded flag. SectionHeaderIcon maps each ComponentOptions
 * value to a stroked path scaled to its canvas.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

/**
 * The 32 dp clickable box gives a larger touch area than the 18 dp glyph centered inside it.
 */
@Composable
fun SectionHeaderIcon(options: ComponentOptions, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val color = SummitTheme.colors.textSecondary
    Box(
        modifier = modifier
            .size(32.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(18.dp)) {
            val w = size.width
            val h = size.height
            // Stroke width is in raw pixels, not dp, so it does not scale with screen density.
            val stroke = 2f

            when (options) {
                ComponentOptions.Edit -> {
                    // A closed four-point outline forms a slanted bar from lower left to upper
                    // right, with each point placed as a fraction of the canvas size.
                    val pencil = Path().apply {
                        moveTo(w * 0.2f, h * 0.8f)
                        lineTo(w * 0.8f, h * 0.2f)
                        lineTo(w * 0.9f, h * 0.3f)
                        lineTo(w * 0.3f, h * 0.9f)
                        close()
                    }
                    drawPath(pencil, color = color, style = Stroke(stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))
                }

                else -> {
                    // Every option other than Edit and CollapseUp, ExpandDown included, draws a
                    // downward chevron; on a 36 px canvas its points are (7.2, 10.8), (18, 21.6)
                    // and (28.8, 10.8).
                    val chevron = if (options != ComponentOptions.CollapseUp) {
                        Path().apply {
                            moveTo(w * 0.2f, h * 0.3f)
                            lineTo(w * 0.5f, h * 0.6f)
                            lineTo(w * 0.8f, h * 0.3f)
                        }
                    } else {
                        Path().apply {
                            moveTo(w * 0.2f, h * 0.7f)
                            lineTo(w * 0.5f, h * 0.4f)
                            lineTo(w * 0.8f, h * 0.7f)
                        }
                    }

                    drawPath(
                        chevron,
                        color,
                        style = Stroke(
                            stroke,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round
                        )
                    )
                }
            }
        }
    }
}

/**
 * Pass null for either callback to hide that icon; spacing is used only as the corner radius of
 * the clipped background.
 */
@Composable
fun SummitSectionHeader(text: String, modifier: Modifier = Modifier, expanded: Boolean, spacing: Dp = 8.dp, onEditClick: (() -> Unit)?, onExpandClick: (() -> Unit)?) {
    // The background fades horizontally from the primary color at 15% alpha to the surface color,
    // and is clipped to rounded corners before it is painted.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(spacing))
            .background(Brush.horizontalGradient(listOf(SummitTheme.colors.primary.copy(alpha = 0.15f), SummitTheme.colors.surface)))
            .padding(horizontal = SummitTheme.dimensions.spacingLarge, vertical = SummitTheme.dimensions.spacingSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SummitText(
            text = text,
            color = SummitTheme.colors.textPrimary,
            style = SummitTheme.typography.h2
        )
        Row(horizontalArrangement = Arrangement.spacedBy(SummitTheme.dimensions.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
            onEditClick?.let {
                SectionHeaderIcon(ComponentOptions.Edit, onEditClick)
            }
            // When expanded, the icon shows an upward chevron for collapsing; otherwise it shows a
            // downward one.
            onExpandClick?.let { SectionHeaderIcon(if (expanded) ComponentOptions.CollapseUp else ComponentOptions.ExpandDown, onExpandClick) }
        }
    }
}
