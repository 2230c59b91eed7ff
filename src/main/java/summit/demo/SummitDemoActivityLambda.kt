/*
 * Composes the demo screen by filling all available space with the current colour scheme's
 * background and placing SummitDemoContent inside it.
 */
package summit.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorsLocal


object SummitDemoActivityLambda {
    @Composable
    operator fun invoke() {

        // Reading LocalColorScheme.current ties this box to the provided scheme, so the background
        // follows whatever scheme an enclosing provider supplies. A Compose Color is rebuilt from
        // the scheme background's raw value.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    androidx.compose.ui.graphics.Color(
                        ColorsLocal.LocalColorScheme.current.background.value
                    )
                )
        ) {
            SummitDemoContent()
        }
    }
}
