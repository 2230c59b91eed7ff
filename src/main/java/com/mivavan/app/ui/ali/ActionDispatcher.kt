/*
 * Forwards a clicked title to onBottomActionClicked only when enabled and kind is 2; every other
 * kind ignores clicks.
 */
package com.mivavan.app.ui.ali

import com.mivavan.app.ui.main.MainActivity

/**
 * The click of a bottom bar button of the shelf ([kind] 2): the button's title picks the action,
 * and a disabled button does nothing.
 */
class ActionDispatcher(
    private val enabled: Boolean,
    private val activity: MainActivity,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(title: String) {
        if (enabled && kind == 2) activity.onBottomActionClicked(title)
    }
}
