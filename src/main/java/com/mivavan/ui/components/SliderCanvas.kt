/*
 * Draws a horizontal slider as a draw callback: the class itself is a (DrawScope) -> Unit, so an
 * instance can be passed where a draw lambda is expected. Each call converts the dp sizes to
 * pixels and maps the value to a 0..1 fraction of the range. It then paints a full-width track, an
 * active part up to that fraction, and a bordered thumb centred at the same x.
 */
package com.mivavan.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SliderCanvas(
    private val trackHeight: Dp,
    private val thumbSize: Dp,
    private val value: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val activeColor: Color,
    private val inactiveColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        val h = trackHeight.toPx()
        val thumbRadiusPx = thumbSize.toPx()
        val y = size.height / 2
        val range = range
        // Values outside the range are clamped. For example, range 0..10 with value 15 gives 1.5,
        // which becomes 1, so the active track fills the whole width.
        val fraction = ((value - range.start) / (range.endInclusive - range.start)).coerceIn(0f, 1f)
        
        // 1. Draw the track: full width, then the part up to the value
        drawRoundRect(
            color = inactiveColor,
            topLeft = Offset(0f, y - h/2),
            size = Size(size.width, h),
            cornerRadius = CornerRadius(h/2)
        )
        // This is drawn after the inactive track so that it covers the track's left part. With
        // range 0..10, value 2.5 and a width of 400 px, it is 100 px wide.
        drawRoundRect(
            color = activeColor,
            topLeft = Offset(0f, y - h/2),
            size = Size(size.width * fraction, h),
            cornerRadius = CornerRadius(h/2)
        )

        // 2. Draw the thumb with a thin border
        val thumbX = size.width * fraction
        // thumbSize is used as the radius, so the thumb's diameter is twice thumbSize, and at
        // either end it reaches past the canvas edge by that radius.
        drawCircle(
            color = Color.White,
            radius = thumbRadiusPx,
            center = Offset(thumbX, y)
        )
        // The ring is drawn after the white fill so that it stays visible over it.
        drawCircle(
            color = Color.Black.copy(alpha = 0.1f),
            radius = thumbRadiusPx,
            center = Offset(thumbX, y),
            style = Stroke(width = 1.dp.toPx())
        )
    }
}
