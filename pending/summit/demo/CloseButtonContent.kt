package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivavan.ui.components.summitText

object CloseButtonContent {
    @Composable
    fun RowScope.Content() {
        // White text assumes the button behind it has a dark enough fill.
        summitText("Close", color = Color.White)
    }
}
