/*
 * Lays out a padded, top-aligned column of button samples: a heading, then a row with a filled and
 * an outlined button side by side, then a single button with its loading flag set.
 */
package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.ButtonStyle
import com.mivavan.ui.components.SummitButton
import com.mivavan.ui.components.SummitText

/**
 * Declared on BoxScope, so it can only be called where a Box receiver is in scope, such as a card
 * body. It holds no state, and every onClick is an empty lambda, so pressing these buttons changes
 * nothing.
 */
@Composable
fun BoxScope.SummitCardContent2() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SummitText("Buttons", style = SummitTheme.typography.button)
        // A fixed 12.dp gap separates the heading from the button row, because this Column has no
        // spacedBy arrangement of its own.
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            SummitButton(onClick = {}) { Text("Filled") }
            SummitButton(onClick = {}, style = ButtonStyle.Outlined) { Text("Outlined") }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The loading flag is hard-coded to true and nothing here toggles it, so this sample
        // always shows the loading form.
        SummitButton(onClick = {}, loading = true) { Text("Loading") }
    }
}
