/*
 * Exposes the Summit colours, dimensions and typography as getters that are read-only composables.
 * Each getter returns whatever value its composition local holds at the call site, so they can
 * only be read inside a composition.
 */
package com.mivavan.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.ColorsLocal
import app.theme.DimensionsLocal
import app.theme.SummitColors
import app.theme.SummitDimensions
import app.theme.SummitTypography
import app.theme.SummitTypographyLocal

/**
 * Reads the Summit design tokens provided by [ColorsLocal.SummitTheme] at the call site.
 */
object SummitTheme {
    val colors: SummitColors
        @Composable @ReadOnlyComposable get() = ColorsLocal.LocalColorScheme.current

    val dimensions: SummitDimensions
        @Composable @ReadOnlyComposable get() = DimensionsLocal.LocalSummitDimensions.current

    val typography: SummitTypography
        @Composable @ReadOnlyComposable get() = SummitTypographyLocal.LocalSummitTypography.current
}
