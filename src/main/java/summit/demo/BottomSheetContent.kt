/*
 * Renders the body of a bottom sheet: a title, a text block and a full-width close button, stacked
 * top to bottom. Visibility lives in a MutableState passed in by the caller. The button's onClick
 * sets that state to false, and the caller decides what to do with it. The button's label comes
 * from CloseButtonContent through its RowScope extension.
 */
package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitButton
import com.mivavan.ui.components.SummitText

/**
 * The caller owns isSheetVisible; the onClick below is the only place this class writes to it.
 */
class BottomSheetContent(val isSheetVisible: MutableState<Boolean>) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SummitText("Bottom Sheet Title", style = SummitTheme.typography.h3)
            Spacer(modifier = Modifier.height(16.dp))
            SummitText("This is a custom bottom sheet implemented without Material components. Drag down to close.")
            Spacer(modifier = Modifier.height(32.dp))
            
            // fillMaxWidth stretches the button across the column, inside the 24dp horizontal
            // padding.
            SummitButton(
                onClick = { isSheetVisible.value = false },
                modifier = Modifier.fillMaxWidth()
            ) {
                // with(CloseButtonContent) brings the object's RowScope.Content extension into
                // scope, and the button's content lambda supplies the RowScope receiver it needs.
                with(CloseButtonContent) { Content() }
            }
        }
    }
}
