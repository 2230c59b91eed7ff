/*
 * Short view helpers: set visibility, and style QMUI top bars.
 */
package com.mivavan.app.utils

import android.view.View
import theme.ThemeColors

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** A screen's own top bar in the theme's background colour, without the divider line. */
fun com.qmuiteam.qmui.widget.QMUITopBarLayout.setup() {
    setBackgroundColor(ThemeColors.backgroundColor(context))
    // Alpha 0 keeps the divider but draws it fully transparent.
    setBottomDividerAlpha(0)
}
