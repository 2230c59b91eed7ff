/*
 * Handles taps on the rating row. starsFromPosition turns each tap's x offset into a half-step
 * rating, which is stored in the shared state, and toInt reports it truncated, so 3.5 is passed on
 * as 3.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// 点击时按落点更新评分
internal suspend fun PointerInputScope.ratingPointerInput(
    current: MutableState<Double>,
    onRatingChange: (Int) -> Unit,
    iconSizePx: Float,
    stars: Int,
) {
    detectTapGestures(
        onTap = { offset ->
            val r = starsFromPosition(iconSizePx, offset.x, stars)
            current.value = r
            onRatingChange(r.toInt())
        }
    )
}
