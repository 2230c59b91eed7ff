/*
 * Turns a horizontal drag into a fractional star value held in the shared state, and reports a
 * whole-star rating on every drag event.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

/**
 * 拖拽手势扩展：水平拖动调整评分
 */
suspend fun PointerInputScope.starRatingDragHandler(
    current: MutableState<Double>,
    onRatingChange: (Int) -> Unit,
    iconSizePx: Float,
    stars: Int
) {
    detectHorizontalDragGestures { change, dragAmount ->
        current.value = (current.value + dragAmount / iconSizePx).coerceIn(0.0, stars.toDouble())
        // Rounding, then clamping to at least 1, means the callback never receives 0, even when
        // the stored value is 0.
        onRatingChange(current.value.roundToInt().coerceIn(1, stars))
    }
}
