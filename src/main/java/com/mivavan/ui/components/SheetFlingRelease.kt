package com.mivavan.ui.components

import androidx.compose.runtime.MutableState

internal class SheetFlingRelease(
	private val onDismissRequest: () -> Unit,
	private val offsetY: MutableState<Float>
) {
	suspend fun invoke(velocity: Float) {
		// Dismiss past the threshold, otherwise snap the sheet back.
		if (offsetY.value > 200f) {
			onDismissRequest()
		} else {
			offsetY.value = 0f
		}
	}
}
