/*
 * Shows review text in the primary text colour, padded by the theme's medium spacing, at the top
 * start of a column inside the caller's box.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText

@Composable
fun BoxScope.ReviewTextContent(text: String) {
    val colors = SummitTheme.colors
    val dimensions = SummitTheme.dimensions
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding with a single value applies equally on all four sides.
        SummitText(
            text = text,
            modifier = Modifier.padding(dimensions.spacingMedium),
            color = colors.textPrimary
        )
    }
}
