package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mivavan.ui.components.SummitSectionHeader

/**
 * Header block for the description section; the expand/collapse state is passed in as a
 * MutableState, so the caller owns it and toggling here changes it.
 */
class DescriptionSectionContent(
    private val onEdit: () -> Unit,
    private val expandable: Boolean,
    private val expandedState: MutableState<Boolean>
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope) {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            SummitSectionHeader(
                title = "内容简介",
                trailingIcon = null,
                isExpanded = expandedState.value,
                animationDegree = 0f,
                onTrailingClick = onEdit,
                onToggleExpand = if (expandable) remember { { expandedState.value = !expandedState.value } } else null
            )
        }
    }
}
