/*
 * Draws a Compose on/off switch in the theme's colours. The switch keeps no state of its own: it
 * draws whatever checked says and reports the opposite value through onCheckedChange. So it only
 * moves once the caller passes the new value back in.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

/**
 * Controlled on/off switch: a pill track (primary when on, outline when off) with the thumb at
 * the end for on and at the start for off. A tap reports the flipped value.
 */
@Composable
fun SummitSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = SummitTheme.colors
    // The whole 44×24 dp track takes taps, because toggleable comes before the padding. The 2 dp
    // padding leaves a 40×20 dp area, so the 20 dp thumb fills the height and moves 20 dp between
    // start and end.
    Box(
        modifier = modifier
            .size(width = 44.dp, height = 24.dp)
            .clip(CircleShape)
            .background(if (checked) colors.primary else colors.outline)
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(2.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The thumb is a surface-coloured circle; only the track colour and the thumb's alignment
        // show the state.
        Box(Modifier.size(20.dp).clip(CircleShape).background(colors.surface))
    }
}
