/*
 * Shows the given description text in the theme's primary text colour, in a top-start column and
 * padded on all sides by the theme's medium spacing.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText

@Composable
fun BoxScope.DescriptionTextContent(
    text: String
) {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The dimensions are read once here and used for the padding below.
        val summitDimens = SummitTheme.dimensions
        SummitText(
            text = text,
            color = SummitTheme.colors.textPrimary,
            modifier = Modifier.padding(summitDimens.spacingMedium)
        )
    }
}
