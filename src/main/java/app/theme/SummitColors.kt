package app.theme

import androidx.compose.ui.graphics.Color

/**
 * A colour set compared by value (data class: equals, hashCode and toString cover all ten colours
 * and isLight).
 *
 * SummitPalettes passes values by position. Reordering these parameters would silently swap
 * colours without a compile error.
 */
data class SummitColors(
    val background: Color,
    val surface: Color,
    val surfaceHighlight: Color,
    val primary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val outline: Color,
    val error: Color,
    val success: Color,
    val isLight: Boolean
)
