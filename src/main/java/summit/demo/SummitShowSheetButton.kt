/*
 * Label content for a button, drawing the text "Show Sheet" in white inside a row.
 */
package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivavan.ui.components.SummitText

internal object SummitShowSheetButton {
    @Composable
    fun RowScope.Content() {
        SummitText("Show Sheet", color = Color.White)
    }
}
