package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivavan.ui.components.summitText

/**
 * Label for the Show Dialog button, drawn in white.
 */
internal object SummitShowDialogButton {
    @Composable
    fun RowScope.Content() {
        summitText("Show Dialog", color = Color.White)
    }
}
