/*
 * Does the same as the activity version: it fills the space with the scheme background and hosts
 * SummitDemoContent.
 */
package summit.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorsLocal


object SummitDemoFragmentLambda {

    @Composable
    operator fun invoke() {
        // The background colour is read from LocalColorScheme at composition time, just as in the
        // activity version.
        Box(
            Modifier.Companion
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color(ColorsLocal.LocalColorScheme.current.background.value))
        ) {
            SummitDemoContent()
        }
    }
}
