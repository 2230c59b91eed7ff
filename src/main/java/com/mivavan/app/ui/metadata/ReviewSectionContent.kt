/*
 * Renders the review section header and reads expanded from the shared state. The caller's onClick
 * goes to the header's edit action. When showEditAction is true, the expand action runs a
 * remembered BooleanStateSetter on expandedState; otherwise it is null.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.mivavan.ui.components.SummitSectionHeader

@Composable
fun BoxScope.ReviewSectionContent(
    onClick: () -> Unit,
    showEditAction: Boolean,
    expandedState: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val expanded = expandedState.value
        // The setter is remembered with no key, so it keeps the first expandedState it was given.
        val onEditClick = if (showEditAction) {
            remember { BooleanStateSetter(expandedState, 0) }
        } else {
            null
        }
        // Modifier and the float argument are passed explicitly (null and 0f)
        SummitSectionHeader(
            text = "书评",
            expanded = expanded,
            onEditClick = onClick,
            onExpandClick = onEditClick?.let { setter -> { setter.invoke() } }
        )
    }
}
