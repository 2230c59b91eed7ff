/*
 * Draws a full-screen transparent layer that calls onDismissRequest on any tap and anchors the
 * sheet at bottom center. An inner box catches taps with a no-op click and no ripple, so touches
 * on the sheet itself never reach the outer dismiss handler.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class SummitSheetContent(
	val onDismissRequest: () -> Unit,
	val modifier: Modifier,
	val content: @Composable () -> Unit
) {
	@Composable
	operator fun invoke() {
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(Color.Transparent)
				.clickable(onClick = onDismissRequest),
			contentAlignment = Alignment.BottomCenter
		) {
			// remember keeps one interaction source across recompositions for this no-op click.
			Box(
				modifier = Modifier.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
					onClick = {}
				)
			) {
				SheetContent(
					onDismissRequest = onDismissRequest,
					modifier = modifier,
					content = content
				)
			}
		}
	}
}
