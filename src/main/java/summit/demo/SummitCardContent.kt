/*
 * Renders a settings card body with a dark-mode switch and a brightness slider, separated by a
 * divider. Both controls are bound to MutableState objects that the caller passes in and owns.
 * Each control reads its state to draw and writes the new value back in its callback, so the UI
 * and state stay in sync. The extension needs a BoxScope receiver, so it must be called inside a
 * Box-like container.
 */
package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.ui.components.SummitDivider
import com.mivavan.ui.components.SummitSlider
import com.mivavan.ui.components.SummitSwitch
import com.mivavan.ui.components.SummitText

/**
 * Both states stay owned by the caller; this class reads and writes them but never creates them.
 */
class SummitCardContent(
    val darkModeState: MutableState<Boolean>,
    val brightnessState: MutableState<Float>
) {
    @Composable
    fun BoxScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                SummitText("Dark Mode")
                // Modifier.weight is available because this runs inside the Row's scope; the
                // spacer takes all spare width, which pushes the switch to the row's right edge.
                Spacer(Modifier.weight(1f))
                // The switch is controlled: it shows darkModeState and only changes when the
                // callback writes the new value back.
                SummitSwitch(
                    checked = darkModeState.value,
                    onCheckedChange = { darkModeState.value = it }
                )
            }
            
            SummitDivider(modifier = Modifier.padding(vertical = 12.dp))
            
            // The label treats the value as a fraction: 0.456 times 100 is 45.6, and toInt
            // truncates that to 45, so it shows "Brightness: 45%".
            SummitText("Brightness: ${(brightnessState.value * 100).toInt()}%")
            Spacer(Modifier.height(8.dp))
            // Each slider move writes into brightnessState, which recomposes the percentage label
            // above.
            SummitSlider(
                value = brightnessState.value,
                onValueChange = { brightnessState.value = it }
            )
        }
    }
}
