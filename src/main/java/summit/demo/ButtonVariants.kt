/*
 * Chooses one of four button labels by an integer index, and keeps a shared instance for each
 * index in the companion object.
 */
package summit.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText

class ButtonVariants(val index: Int) {
    @Composable
    fun RowScope.Content() {
        // Any index other than 0, 1 or 2, including negatives, falls through to "Loading"; for
        // example, ButtonVariants(7) shows "Loading".
        when (index) {
            0 -> SummitText("Cancel")
            1 -> SummitText("Primary", color = SummitTheme.colors.primary)
            2 -> SummitText("Outline", color = SummitTheme.colors.outline)
            else -> SummitText("Loading")
        }
    }
    
    /**
     * These four instances cover indices 0 to 3, so callers can share them instead of building new
     * ones.
     */
    companion object {
        val cancelButton = ButtonVariants(0)
        val primaryButton = ButtonVariants(1)
        val outlineButton = ButtonVariants(2)
        val loadingButton = ButtonVariants(3)
    }
}
