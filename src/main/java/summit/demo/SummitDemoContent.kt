/*
 * Builds a scrolling demo screen that stacks sample widgets on a themed background: cards, a text
 * input, tags, a switch and slider, and buttons that open a dialog or a sheet. Each interactive
 * widget reads a remembered state variable and writes it back through its callback, so the value
 * survives recomposition and the widget shows what the user last did. The dialog and the sheet are
 * composed only while their visibility flag is true. The row buttons set those flags, and every
 * dismiss or action button clears them.
 */
package summit.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.ButtonStyle
import com.mivavan.ui.components.SummitButton
import com.mivavan.ui.components.SummitCard
import com.mivavan.ui.components.SummitDialog
import com.mivavan.ui.components.SummitInput
import com.mivavan.ui.components.SummitSheet
import com.mivavan.ui.components.SummitSlider
import com.mivavan.ui.components.SummitSwitch
import com.mivavan.ui.components.SummitTag
import com.mivavan.ui.components.SummitText

@Composable
fun SummitDemoContent() {
    val colors = SummitTheme.colors
    // The Box fills the whole screen so the theme background shows even where the content is
    // shorter than the viewport.
    Box(modifier = Modifier.fillMaxSize().background(colors.background)) {
        // verticalScroll comes before padding, so the padding sits inside the scrolling content
        // and scrolls with it. spacedBy puts a spacingMedium gap between every child of this
        // column.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(SummitTheme.dimensions.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(SummitTheme.dimensions.spacingMedium)
        ) {
            // with(...) makes SummitCardLambda the receiver, so its invoke() is called inside the
            // card body.
            SummitCard { with(SummitCardLambda) { invoke() } }
            // The card's content lambda supplies the BoxScope receiver that SummitCardContent2
            // requires.
            SummitCard { SummitCardContent2() }
            // remember keeps the typed text across recompositions. It starts empty and changes
            // only through onValueChange, so without that write-back the field would keep showing
            // the old text.
            var text by remember { mutableStateOf("") }
            SummitInput(value = text, onValueChange = { text = it }, placeholder = "Enter something...")
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                SummitTag("Fiction")
                // copy(alpha = 0.2f) keeps the primary hue at 20% opacity, giving a tinted
                // background behind text in the full primary colour.
                SummitTag("History", backgroundColor = colors.primary.copy(alpha = 0.2f), textColor = colors.primary)
                // A brush is passed for a left-to-right gradient fill between the two listed
                // colours, with white text drawn over it.
                SummitTag("Hot", textColor = Color.White, brush = Brush.horizontalGradient(listOf(Color(0xFFFFA726), Color(0xFFFF7043))))
            }
            // The switch state starts at true and the slider state starts at 0.5f; each is written
            // only by its own widget's callback.
            var darkModeState by remember { mutableStateOf(true) }
            var brightnessState by remember { mutableStateOf(0.5f) }
            SummitCard {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SummitText("Toggles & Sliders", style = SummitTheme.typography.button)
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.Top) {
                        // weight(1f) gives the label the row's leftover width, which pushes the
                        // switch to the end of the row.
                        SummitText("Dark mode", style = SummitTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                        SummitSwitch(checked = darkModeState, onCheckedChange = { darkModeState = it })
                    }
                    Spacer(Modifier.height(8.dp))
                    SummitSlider(
                        value = brightnessState, onValueChange = { brightnessState = it },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // fillMaxWidth makes this card span the column, and with(SummitCardContent3) calls its
            // Content() with that object as the receiver.
            SummitCard(modifier = Modifier.fillMaxWidth()) { with(SummitCardContent3) { Content() } }
            var isDialogVisible by remember { mutableStateOf(false) }
            var isSheetVisible by remember { mutableStateOf(false) }
            // Both buttons take weight(1f), so they split the row width equally apart from the
            // 8.dp gap.
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                SummitButton(onClick = { isDialogVisible = true }, modifier = Modifier.weight(1f)) {
                    androidx.compose.material3.Text("Dialog")
                }
                SummitButton(onClick = { isSheetVisible = true }, modifier = Modifier.weight(1f)) {
                    androidx.compose.material3.Text("Sheet")
                }
            }
            // The dismiss request, OK and Cancel all set the flag to false, which removes the
            // dialog from composition on the next recomposition.
            if (isDialogVisible) { SummitDialog(onDismissRequest = { isDialogVisible = false }, trailingAction = { SummitButton(onClick = { isDialogVisible = false }) { androidx.compose.material3.Text("OK") } }, leadingAction = { SummitButton(onClick = { isDialogVisible = false }, style = ButtonStyle.Outlined) { androidx.compose.material3.Text("Cancel") } }, content = { androidx.compose.material3.Text("Dialog body") }) }
            // Both the dismiss request and the Close button clear isSheetVisible, which removes
            // the sheet.
            if (isSheetVisible) { SummitSheet(onDismissRequest = { isSheetVisible = false }) { SummitButton(onClick = { isSheetVisible = false }) { Text("Close") } } }
            // The trailing 32.dp spacer, added after the column's own spacing gap, leaves room at
            // the end of the scroll so the last row is not flush with the bottom edge.
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(32.dp))
        }
    }
}
