/*
 * Drag callback for the floating panel. It consumes each pointer change and adds the drag delta to
 * the shared offsetX and offsetY states. The result is clamped to bounds that depend on whether
 * the panel is expanded.
 */
package com.mivavan.app.ui.book.tts

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import math.MathUtil

/**
 * 拖拽处理：按位移偏移量 (dx, dy) 更新面板 XY 坐标，并限制在边界范围内。
 */
internal class PanelDragHandler(
    private val pointerScope: PointerInputScope,
    private val maxOffsetX: Float,
    private val maxOffsetY: Float,
    private val bottomInset: Float,
    private val isExpanded: MutableState<Boolean>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, delta: Offset) {
        change.consume()
        val btnSizePx = with(pointerScope) { 32.dp.toPx() }
        // When expanded, the panel may pass either edge by half of a 32dp button. When collapsed,
        // it stays between 0 and maxOffsetX minus 100dp. For example, maxOffsetX 1000px at density
        // 3 gives [0, 700] collapsed and [-48, 952] expanded.
        val hMax = maxOffsetX - (if (isExpanded.value) btnSizePx / 2 else with(pointerScope) { 100.dp.toPx() })
        val hMin = if (isExpanded.value) -btnSizePx / 2 else 0f
        offsetX.floatValue = MathUtil.clamp(offsetX.floatValue + delta.x, hMin, hMax)
        // The vertical range stops bottomInset short of maxOffsetY.
        offsetY.floatValue = MathUtil.clamp(
            offsetY.floatValue + delta.y, 0f, maxOffsetY - bottomInset
        )
    }
}
