/*
 * Lists the option sets of the Summit components; the shadow styles deepen from Light to Dark.
 */
package com.mivavan.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Look of a [SummitButton]. */
enum class ButtonStyle { Filled, Outlined, Text }

/** Icon drawn by [SectionHeaderIcon]. */
enum class ComponentOptions { Edit, CollapseUp, ExpandDown }

/** Blurred drop shadow drawn by [summitShadow]: blur, downward offset and shadow alpha. */
enum class ShadowStyle(val blurRadius: Dp, val offsetY: Dp, val colorAlpha: Float) {
    /**
     * Example: Light blurs 8 dp, drops the shadow 2 dp, and draws it at 6 % alpha.
     */
    Light(8.dp, 2.dp, 0.06f),
    Soft(12.dp, 4.dp, 0.08f),
    Dark(16.dp, 4.dp, 0.12f)
}
