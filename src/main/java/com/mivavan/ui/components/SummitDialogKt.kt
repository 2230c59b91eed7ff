/*
 * Opens a platform dialog whose dismiss callback goes straight to the window and renders the
 * themed card inside it. Platform default width is turned off, so the card's own modifier sets its
 * width.
 */
package com.mivavan.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun SummitDialog(
	onDismissRequest: () -> Unit,
	modifier: Modifier = Modifier,
	leadingAction: (@Composable () -> Unit)? = null,
	trailingAction: (@Composable () -> Unit)? = null,
	content: @Composable () -> Unit
) {
	Dialog(
		onDismissRequest = onDismissRequest,
		properties = DialogProperties(
			usePlatformDefaultWidth = false
		)
	) {
		SummitDialogContent(
			modifier = modifier,
			content = content,
			leadingAction = leadingAction,
			trailingAction = trailingAction
		)
	}
}

/**
 * The dialog card: a themed [SummitCard] holding the title, the body and the actions.
 */
@Composable
fun SummitDialogContent(
	modifier: Modifier,
	content: @Composable () -> Unit,
	leadingAction: (@Composable () -> Unit)?,
	trailingAction: (@Composable () -> Unit)?
) {
	// A new card object is built on each recomposition. It only holds the three lambdas.
	val card = SummitDialogCardContent(content, leadingAction, trailingAction)
	SummitCard(modifier = modifier) {
		// The with block supplies the BoxScope receiver from SummitCard's content lambda, which
		// the extension invoke needs.
		with(card) { invoke() }
	}
}
