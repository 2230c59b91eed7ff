/*
 * Hides the soft keyboard when the search action key is pressed and reports it handled. Any other
 * action returns false, so default handling still runs.
 */
package com.mivavan.app.ui.main

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.mivavan.app.utils.KeyboardUtils

class DoneKeyEditorListener : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(v!!)
            true
        } else {
            false
        }
    }
}
