/*
 * Renders a sample card body inside a BoxScope, showing SummitTheme typography. Four SummitText
 * lines are stacked in a column with 16dp padding: a heading, a subtitle, body text and a caption.
 * Each line uses a different theme text style.
 */
package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText

object SummitCardLambda {

    @Composable
    fun BoxScope.invoke(
    ) {
        // Arrangement.Top packs the lines at the top of the column instead of spreading them over
        // its height.
        Column(
            modifier = Modifier.Companion.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SummitText("SummitUI Typography", style = SummitTheme.typography.h3)
            SummitText("Subtitle Style", style = SummitTheme.typography.bodyMedium)
            SummitText("Body text description example.", style = SummitTheme.typography.bodyLarge)
            // Only the caption overrides the colour, using the theme's tertiary text colour.
            SummitText(
                "Caption text",
                style = SummitTheme.typography.caption,
                color = SummitTheme.colors.textTertiary
            )
        }
    }
}
