package com.mivavan.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGestureHandler(
    enabled: Boolean,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit
) {
    // When disabled, no tap detector is installed.
    if (enabled) {
        // A tap sets the value at the tapped position across the width.
        detectTapGestures(onTap = { offset ->
            val fraction = (offset.x / size.width).coerceIn(0f, 1f)
            onValueChange(range.start + fraction * (range.endInclusive - range.start))
        })
    }
}
