/*
 * Supplies a white "Confirm" label, written as a RowScope extension for use as a button's content.
 */
package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivavan.ui.components.SummitText

object ConfirmButtonContent {
    @Composable
    fun RowScope.Content() {
        SummitText("Confirm", color = Color.White)
    }
}
