/*
 * Draws a top-aligned column of three list rows separated by dividers. Only the last row,
 * "Privacy", is clickable, and its click does nothing. The first two rows show a subtitle under
 * the title.
 */
package summit.demo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mivavan.ui.components.SummitDivider
import com.mivavan.ui.components.SummitListItem

internal object SummitCardContent3 {
    @Composable
    fun BoxScope.Content() {
        Column(verticalArrangement = Arrangement.Top) {
            SummitListItem(
                title = "Account Settings",
                subtitle = "Manage your profile",
            )
            SummitDivider()
            SummitListItem(
                title = "Notifications",
                subtitle = "On",
            )
            SummitDivider()
            SummitListItem(
                title = "Privacy",
                modifier = Modifier.clickable(onClick = {})
            )
        }
    }
}
