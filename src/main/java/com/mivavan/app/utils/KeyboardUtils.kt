/*
 * Closes the soft keyboard for a view's window through the system input method manager.
 */
package com.mivavan.app.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Closes the soft keyboard opened for [view]'s window. */
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flag 0 hides the keyboard however it was opened; with no manager, nothing happens.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
