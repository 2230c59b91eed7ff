/*
 * Draws a blurred rounded-rectangle shadow and is passed as a draw lambda. Each call builds a
 * fresh Paint, attaches a blur mask filter taken from the shadow style, then paints a rounded rect
 * the size of the draw area, shifted down by the style's vertical offset.
 */
package com.mivavan.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class BlurShadowDrawer(
    val color: Color,
    val shadow: ShadowStyle,
    val cornerRadius: Dp
): (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Shadow color with adjusted alpha
        val shadowColor = color.copy(alpha = shadow.colorAlpha)

        // Paint whose framework paint carries the blur mask filter
        val paint = Paint().apply {
            val nativePaint = this.asFrameworkPaint()

            // Convert blur radius to pixels
            val radiusPx = drawScope.run { shadow.blurRadius.toPx() }

            // A zero or negative blur radius leaves the paint without a mask filter, so the shadow
            // is drawn as a hard-edged rounded rect.
            if (radiusPx > 0) {
                nativePaint.maskFilter = android.graphics.BlurMaskFilter(
                    radiusPx,
                    android.graphics.BlurMaskFilter.Blur.NORMAL
                )
            }
            nativePaint.color = shadowColor.toArgb()
        }

        // Draw the blurred rounded rect shifted down by the shadow offset
        drawScope.drawIntoCanvas { canvas ->
            val cornerRadiusPx = drawScope.run { cornerRadius.toPx() }

            // The rect keeps the draw height and is only moved down; for a 100x40 px area and a 4
            // px offset it spans top 4 to bottom 44.
            canvas.drawRoundRect(
                left = 0f,
                top = drawScope.run { shadow.offsetY.toPx() },
                right = drawScope.size.width,
                bottom = drawScope.size.height + drawScope.run { shadow.offsetY.toPx() },
                radiusX = cornerRadiusPx,
                radiusY = cornerRadiusPx,
                paint = paint
            )
        }
    }
}
