/*
 * Lays out the dialog card as one padded column: a fixed "Confirm Action" title, the caller's body
 * in a full-width box, then a right-aligned row of optional actions. Each action slot is skipped
 * when null. Because invoke is a BoxScope extension, callers must run it with `with(card)` inside
 * a box-scoped container.
 */
package com.mivavan.ui.components

import com.mivavan.ui.SummitTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SummitDialogCardContent(
	val body: @Composable () -> Unit,
	val leadingAction: (@Composable () -> Unit)?,
	val trailingAction: (@Composable () -> Unit)?
) {
	@Composable
	operator fun BoxScope.invoke() {
		Column(modifier = Modifier.padding(SummitTheme.dimensions.spacingMedium)) {
			SummitText(
				text = "Confirm Action",
				style = SummitTheme.typography.h3,
				color =SummitTheme.colors.textPrimary
			)

			Spacer(
				modifier = Modifier.height(SummitTheme.dimensions.spacingSmall)
			)

			Box(modifier = Modifier.fillMaxWidth()) {
				body()
			}

			Spacer(
				modifier = Modifier.height(SummitTheme.dimensions.spacingMedium)
			)

			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top
			) {
				// The spacer sits inside the let block, so the gap appears only when a leading
				// action exists. When both actions are null the row is empty.
				leadingAction?.let {
					it()
					Spacer(
						modifier = Modifier.padding(horizontal = SummitTheme.dimensions.spacingExtraSmall)
					)
				}

				trailingAction?.invoke()
			}
		}
	}
}
