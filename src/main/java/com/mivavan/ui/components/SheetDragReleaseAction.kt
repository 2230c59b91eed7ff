package com.mivavan.ui.components

import androidx.compose.runtime.MutableState

/**
 * isDragging is fixed at construction, so a changed drag state needs a new instance.
 */
internal class SheetDragReleaseAction(
	private val isDragging: Boolean,
	private val onDismissRequest: () -> Unit,
	private val offsetY: MutableState<Float>
) {
	suspend operator fun invoke() {
		// Once the drag ends, dismiss past the threshold or snap the sheet back.
		if (!isDragging) {
			// An offset over 150 dismisses, and exactly 150 snaps back.
			if (offsetY.value > 150f) {
				onDismissRequest()
			} else {
				offsetY.value = 0f
			}
		}
	}
}
