/*
 * Reacts to the read menu's slide animation, treating mode 0 as showing and any other mode as
 * hiding. At the start of a show it sets the title; at the start of a hide it detaches the
 * background tap. At the end of a show it reattaches tap-to-toggle and pads the root toward the
 * navigation bar. At the end of a hide it hides the views and runs the pending callback.
 */
package com.mivavan.app.ui.book.read

import android.view.Gravity
import android.view.animation.Animation
import com.mivavan.app.utils.SystemBarUtils
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.ViewUtils

class ReadMenuAnimationListener(
    val menu: ReadMenuFrameLayout,
    val mode: Int
) : Animation.AnimationListener {

    /**
     * Removing the background tap when hiding means toggleMenu cannot fire while the menu slides
     * out. It is restored only when a show animation ends.
     */
    override fun onAnimationStart(animation: Animation) {
        if (mode == 0) {
            // In
            menu.activity.updateSystemUi()
            val book = ChapterRepository.curBook
            // A missing current book gives an empty title rather than null.
            ReadMenuFrameLayout.setTopBarTitle(menu, book?.bookName ?: "")
        } else {
            // Out - remove click listener
            menu.binding.vwMenuBg.setOnClickListener(null)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        if (mode == 0) {
            // End of In
            val binding = menu.binding
            val currentActivity = ViewUtils.findActivity(menu)
            // If no activity is found, the bar height falls back to 0.
            val navigationBarHeight = if (currentActivity != null) SystemBarUtils.navigationBarHeight(currentActivity) else 0
            
            binding.vwMenuBg.setOnClickListener { menu.toggleMenu() }
            
            val parent = binding.root
            
            // Clearing every side first drops padding left on another side from an earlier pass,
            // so the branch below sets exactly one side. For example, LEFT with a 48 px bar gives
            // (48, 0, 0, 0).
            parent.setPadding(0, 0, 0, 0)
            
            // Pad the side on which the navigation bar sits
            val gravityActivity = ViewUtils.findActivity(menu)
            val navigationBarGravity = if (gravityActivity != null) SystemBarUtils.navigationBarGravity(gravityActivity) else null
            
            // Any other gravity, including null when no activity is found, leaves all padding at zero.
            when (navigationBarGravity) {
                Gravity.BOTTOM -> parent.setPadding(parent.paddingLeft, parent.paddingTop, parent.paddingRight, navigationBarHeight)
                Gravity.LEFT -> parent.setPadding(navigationBarHeight, parent.paddingTop, parent.paddingRight, parent.paddingBottom)
                Gravity.RIGHT -> parent.setPadding(parent.paddingLeft, parent.paddingTop, navigationBarHeight, parent.paddingBottom)
            }
            
            menu.activity.updateSystemUi()
            
            // The bottom buttons are rebuilt only when the toolbar holder contains a zero-width
            // LinearLayout.
            if (ReadMenuFrameLayout.containsZeroWidthLinearLayout(binding.llToolbarHolder)) {
                menu.buildBottomButtons()
            }
        } else {
            // End of Out
            ViewUtils.hide(menu)
            ViewUtils.hide(menu.binding.qmuiTopbar)
            ViewUtils.hide(menu.binding.bottomMenu)
            // cnaShowMenu is cleared and the views hidden before pendingCallback runs, so the
            // callback sees the menu already closed.
            menu.cnaShowMenu = false
            menu.pendingCallback?.invoke()
            menu.activity.updateSystemUi()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        // No-op
    }
}
