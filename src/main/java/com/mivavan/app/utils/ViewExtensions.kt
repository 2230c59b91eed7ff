package com.mivavan.app.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** A screen's own top bar in the theme's background colour, without the divider line. */
fun com.qmuiteam.qmui.widget.QMUITopBarLayout.setup() {
    setBackgroundColor(com.google.common.util.concurrent.t_2.b(context))
    setBottomDividerAlpha(0)
}
