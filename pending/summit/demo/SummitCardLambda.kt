package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.SummitTheme
import com.mivavan.ui.components.summitText

object SummitCardLambda {

    @Composable
    fun BoxScope.invoke(
    ) {
        // Shows each typography style once, top-aligned with 16dp padding; only the caption
        // overrides color with textTertiary.
        Column(
            modifier = Modifier.Companion.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            summitText("SummitUI Typography", style = SummitTheme.typography.title)
            summitText("Subtitle Style", style = SummitTheme.typography.subtitle)
            summitText("Body text description example.", style = SummitTheme.typography.body)
            summitText(
                "Caption text",
                style = SummitTheme.typography.caption,
                color = SummitTheme.colors.textTertiary
            )
        }
    }
}
