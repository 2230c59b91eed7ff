/*
 * Supplies the white "Close" label for a button's RowScope content, used by BottomSheetContent.
 */
package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivavan.ui.components.SummitText

object CloseButtonContent {
    @Composable
    fun RowScope.Content() {
        SummitText("Close", color = Color.White)
    }
}
