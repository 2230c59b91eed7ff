/*
 * Reacts only to gaining focus, by making cancelText visible; a focus loss leaves the visibility
 * as it is.
 */
package com.mivavan.app.ui.ali

import android.view.View
import com.mivavan.app.databinding.CommonSearchHeaderBinding

/**
 * Focus listener of a list's search header: while the search field has focus, its cancel button
 * shows (the cancel button hides it again). kind tells the lists apart.
 */
class SearchFocusListener(
    private val binding: CommonSearchHeaderBinding,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.cancelText.visibility = View.VISIBLE
        }
    }
}
