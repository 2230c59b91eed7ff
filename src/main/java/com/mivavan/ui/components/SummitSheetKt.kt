/*
 * Shows content in a bottom-sheet panel inside a Dialog, and the panel can be dragged down to
 * dismiss it. SummitSheet opens the Dialog and passes everything on to SheetContent. SheetContent
 * keeps a remembered pixel offset, moves the panel by it, and calls onDismissRequest once the
 * offset passes 500 px, either during the drag or on release. The panel has a shadow, rounded top
 * corners, the surface color and a handle above the content.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mivavan.ui.SummitTheme
import kotlin.math.roundToInt

@Composable
fun SummitSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        SheetContent(onDismissRequest, modifier, content)
    }
}

@Composable
fun SheetContent(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The offset is in pixels. It is reset to 0 after every dismiss or release.
    var offsetY by remember { mutableStateOf(0f) }
    // Only downward drags are applied; the offset never goes above the resting position.
    val draggableState = rememberDraggableState { delta ->
        if (offsetY + delta >= 0) {offsetY += delta}
    }
    // True once the sheet has moved more than 500 px down from rest.
    val isSheetVisible = offsetY > 500f
    // This is keyed on the boolean, so it runs when the threshold is crossed, not on every pixel.
    // Resetting offsetY turns the key back to false, so a later crossing fires again.
    LaunchedEffect(isSheetVisible) {
        if (isSheetVisible) {
            onDismissRequest()
            offsetY = 0f
        }
    }
    val colors = SummitTheme.colors
    // The offset comes before the shadow, clip and background, so the whole panel, shadow
    // included, moves with the drag.
    Box(
        modifier.fillMaxWidth()
            .offset { IntOffset(0, offsetY.roundToInt()) }
            .draggable(
                state = draggableState,
                orientation = Orientation.Vertical,
                onDragStopped = {
                    if (offsetY > 500f) {
                        onDismissRequest()
                        offsetY = 0f
                    } else {
                        // A release at or below 500 px snaps the panel straight back to rest, with
                        // no animation.
                        offsetY = 0f
                    }
                }
            )
            .summitShadow(ShadowStyle.Dark, 24.dp)
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colors.surface)
            .padding(bottom = 24.dp)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(12.dp))
            // The drag handle is a 40 by 4 dp pill, centred by the Column's alignment.
            Box(
                Modifier.width(40.dp).height(4.dp).clip(RoundedCornerShape(2.dp))
                    .background(colors.outline)
            )
            Spacer(Modifier.height(12.dp))
            content()
        }
    }
}
