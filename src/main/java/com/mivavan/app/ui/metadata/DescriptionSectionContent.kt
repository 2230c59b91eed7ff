/*
 * Draws the description section's header with an edit action and, only when expandable is true, an
 * expand toggle that flips the shared expandedState.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mivavan.ui.components.SummitSectionHeader

@Composable
fun BoxScope.DescriptionSectionContent(
    onEdit: () -> Unit,
    expandable: Boolean,
    expandedState: MutableState<Boolean>
) {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The header reads the same state it toggles, so each tap redraws it with the flipped
        // expanded flag.
        SummitSectionHeader(
            text = "内容简介",
            expanded = expandedState.value,
            onEditClick = onEdit,
            onExpandClick = if (expandable) remember { { expandedState.value = !expandedState.value } } else null
        )
    }
}
