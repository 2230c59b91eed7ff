/*
 * Groups the size tokens that composables read through DimensionsLocal into one immutable value
 * with a default for each field. A caller overrides single sizes with named arguments or copy:
 * copy(buttonHeight = 56.dp) keeps the other thirteen defaults. defaults() returns a fresh
 * instance on each call, equal to every other default instance but never the same object.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed spacing, corner, icon and control sizes in dp. Instances compare by value, so every
 * default-built instance equals every other. A CompositionLocal default created per call still
 * behaves consistently.
 *
 * Spacing doubles from 3 to 6, 12 and 24, then stops at 32. Editing a value changes every
 * screen that uses the default dimensions, since all share these defaults. Values are
 * density-independent units, not pixels, and need conversion through the current density before
 * drawing.
 */
data class SummitDimensions(
    val spacingExtraSmall: Dp = 3.dp,
    val spacingSmall: Dp = 6.dp,
    val spacingMedium: Dp = 12.dp,
    val spacingLarge: Dp = 24.dp,
    val spacingExtraLarge: Dp = 32.dp,
    val cornerSmall: Dp = 4.dp,
    val cornerMedium: Dp = 12.dp,
    val cornerLarge: Dp = 20.dp,
    val cornerExtraLarge: Dp = 32.dp,
    val iconSmall: Dp = 16.dp,
    val iconMedium: Dp = 24.dp,
    val iconLarge: Dp = 32.dp,
    val buttonHeight: Dp = 48.dp,
    val inputHeight: Dp = 52.dp
) {
    companion object {
        /** The default sizes, for Java callers (they can't use the Dp defaults). */
        @JvmStatic
        fun defaults() = SummitDimensions()
    }
}
