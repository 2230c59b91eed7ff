/*
 * Shows a secondary-coloured loading label centred in a box that fills all available space.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText

@Composable
fun BoxScope.LoadingBoxContent() {
    val colors = SummitTheme.colors
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The label is fixed text rather than a resource string, so it does not follow the device
        // locale.
        SummitText(text = "加载中…", color = colors.textSecondary)
    }
}
