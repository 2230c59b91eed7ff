/*
 * Provides the app theme to Compose content. SummitTheme places a colour scheme, new default
 * dimensions and new default typography into composition locals, so everything composed inside it
 * reads those values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

object ColorsLocal {
    /**
     * When read outside any SummitTheme, this local falls back to the light palette.
     */
    val LocalColorScheme = compositionLocalOf<SummitColors>(
        defaultFactory = { SummitPalettes.lightColors }
    )

    @JvmStatic
    @Composable
    fun SummitTheme(
        colors: SummitColors? = null,
        content: @Composable () -> Unit
    ) {
        // A null argument also gives the light palette, so both ways of reading colours agree.
        val colors = colors ?: SummitPalettes.lightColors
        val dimensions = SummitDimensions()
        val typography = SummitTypography()
        CompositionLocalProvider(
            LocalColorScheme provides colors,
            DimensionsLocal.LocalSummitDimensions provides dimensions,
            SummitTypographyLocal.LocalSummitTypography provides typography,
            content = content
        )
    }
}
