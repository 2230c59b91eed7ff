/*
 * Shows the text search menu when its enter animation starts, and hides it and reports it
 * dismissed when its exit animation ends.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import android.view.animation.Animation

/** mode 0 follows the search menu's enter animation, any other value its exit animation. */
class TextSearchMenuAnimationListener(
    private val menu: TextSearchMenu,
    private val mode: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // The menu becomes visible at the start so that the enter animation can be seen.
        if (mode == 0) menu.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        // dismissed() runs only after the exit animation has finished and the menu is already
        // GONE.
        if (mode != 0) {
            menu.visibility = View.GONE
            menu.dismissed()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
