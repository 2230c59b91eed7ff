/*
 * Draws a horizontal slider on a Canvas and turns taps and drags into values within range. Both
 * pointerInput detectors use the same mapping: clamp the touch x into a track inset 10dp from each
 * edge, convert it to a 0..1 ratio, scale it into range, and pass the result to onValueChange. The
 * slider keeps no value state of its own. Every draw recomputes the thumb position from the value
 * parameter, so the thumb moves only when the caller feeds the new value back in.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

/**
 * Summit 风格基础滑动条
 */
@Composable
fun SummitSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    enabled: Boolean = true
) {
    // When disabled, the active track and the thumb switch to the outline color. The inactive
    // track uses the surface color in both states.
    val activeTrackColor = if (enabled) SummitTheme.colors.primary else SummitTheme.colors.outline
    val inactiveTrackColor = SummitTheme.colors.surface
    val thumbColor = SummitTheme.colors.textSecondary

    // 统一物理尺寸标尺 (4dp 轨道，10dp 拇指)
    val trackHeight = 4.dp
    // The thumb radius also sets the track inset at each end, so the whole thumb stays inside the
    // box at both extremes. The gesture code repeats this same 10dp inset, which keeps touch
    // mapping aligned with the drawing.
    val thumbRadius = 10.dp

    // The fixed 24dp height leaves room for the 20dp thumb diameter.
    Box(
        modifier = modifier
                .height(24.dp)
                .fillMaxWidth()
                .pointerInput(enabled, range) {
                    // Both detectors are keyed on enabled and range, so changing either one
                    // restarts them. While disabled, the block returns at once and no gesture is
                    // handled.
                    if (!enabled) return@pointerInput
                    detectTapGestures { offset ->
                        val startX = 10.dp.toPx()
                        val endX = size.width - 10.dp.toPx()
                        val trackWidth = endX - startX

                        // This guards layouts 20dp wide or narrower, where the inset track has no
                        // positive width and the division below would fail.
                        if (trackWidth <= 0) return@detectTapGestures

                        // Example at 1px per dp with a 220px width: startX is 10, endX is 210 and
                        // trackWidth is 200. A tap at x=60 gives ratio 0.25, which is 25 for range
                        // 0..100. A tap at x=4 clamps to 10 and gives the range start.
                        val clampedX = offset.x.coerceIn(startX, endX)
                        val rawRatio = (clampedX - startX) / trackWidth

                        val actualValue = range.start + (rawRatio * (range.endInclusive - range.start))

                        // onValueChange only ever receives a finite result.
                        if (actualValue.isFinite()) {
                            onValueChange(actualValue)
                        }
                    }
                }
                // 拖拽事件 pointerInput 监听器
                .pointerInput(enabled, range) {
                    if (!enabled) return@pointerInput
                    // Each move reads the pointer's absolute position instead of accumulating
                    // dragAmount, so the value stays under the finger. Consuming the change marks
                    // the move as handled for any other pointer handlers.
                    detectDragGestures(
                        onDrag = { change, dragAmount ->
                            change.consume()
                            val startX = 10.dp.toPx()
                            val endX = size.width - 10.dp.toPx()
                            val trackWidth = endX - startX

                            if (trackWidth <= 0) return@detectDragGestures

                            val absoluteX = change.position.x
                            val clampedX = absoluteX.coerceIn(startX, endX)
                            val rawRatio = (clampedX - startX) / trackWidth

                            val actualValue = range.start + (rawRatio * (range.endInclusive - range.start))

                            if (actualValue.isFinite()) {
                                onValueChange(actualValue)
                            }
                        }
                    )
                }
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val trackHeightPx = trackHeight.toPx()
            val startX = thumbRadius.toPx()
            val endX = size.width - thumbRadius.toPx()
            val trackWidth = endX - startX
            // 计算当前数值在轨道上的像素位置
            val ratio = (value - range.start) / (range.endInclusive - range.start)
            // This is the inverse of the gesture mapping. For value 50 in 0..100 on a 220px
            // canvas, ratio is 0.5 and the thumb sits at 10 + 0.5 * 200 = 110. The active
            // segment's end is held at startX or later, but the thumb center itself is not
            // clamped.
            val currentThumbX = startX + (ratio * trackWidth)
            // Track and thumb are centered vertically in the 24dp box.
            val midY = size.height / 2

            // 1. 绘制非激活区轨道线段 (背景)
            drawLine(
                color = inactiveTrackColor,
                start = Offset(x = startX, y = midY),
                end = Offset(x = endX, y = midY),
                strokeWidth = trackHeightPx,
                cap = StrokeCap.Round
            )

            // 2. 绘制激活区轨道线段 (前景)
            drawLine(
                color = activeTrackColor,
                start = Offset(x = startX, y = midY),
                end = Offset(x = currentThumbX.coerceAtLeast(startX), y = midY),
                strokeWidth = trackHeightPx,
                cap = StrokeCap.Round
            )

            // 3. 绘制拖拽实心拇指
            drawCircle(
                color = activeTrackColor,
                radius = thumbRadius.toPx(), center = Offset(
                    x = currentThumbX, y = midY
                )
            )
        }
    }
}
