package summit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.mivavan.ui.components.SummitDivider
import com.mivavan.ui.components.summitListItem

/**
 * Card body with three rows split by dividers. Only the Privacy row gets a click handler; the
 * other two rows pass none.
 */
internal object SummitCardContent3 {
    @Composable
    fun BoxScope.Content() {
        // Top arrangement packs the rows from the top of the box.
        Column(verticalArrangement = Arrangement.Top) {
            summitListItem(
                text = "Account Settings",
                secondaryText = "Manage your profile",
            )
            SummitDivider()
            summitListItem(
                text = "Notifications",
                secondaryText = "On",
            )
            SummitDivider()
            summitListItem(
                text = "Privacy",
                onClick = SummitDemoLambdas.privacyOnClick
            )
        }
    }
}
