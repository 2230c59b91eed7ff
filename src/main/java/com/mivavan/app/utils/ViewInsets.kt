/*
 * Installs insets listeners that add system-bar sizes to a view's padding. Each listener captures
 * the padding at install time and adds the bar size to that base on every insets pass, so the
 * padding doesn't pile up. The insets are returned unchanged, so child views still receive them.
 */
package com.mivavan.app.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Keeps the view's bottom padding at its own padding plus the navigation bar's height. */
fun View.applyNavigationBarPadding() {
    // Example: a bottom padding of 16 with a 48 navigation bar gives 64 on every pass, never 112.
    // Install before insets are first applied; otherwise the captured base already includes them.
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.updatePadding(bottom = bottom + bars.bottom)
        insets
    }
}

/** Pads [view] by the system bars, so its content stays clear of the status and navigation bars. */
fun applyWindowInsets(view: View) {
    val top = view.paddingTop
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(top = top + bars.top, bottom = bottom + bars.bottom)
        insets
    }
}
