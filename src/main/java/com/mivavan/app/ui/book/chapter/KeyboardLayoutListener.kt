/*
 * Watches layout passes to keep the editor's four bottom bars above the soft keyboard. Each pass
 * derives the keyboard height from the visible frame, sets menuModeEnabled, and sets or clears the
 * bars' bottom margins; updateModeViews runs only when that flag changes.
 */
package com.mivavan.app.ui.book.chapter

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

/**
 * 软键盘弹出时把底部工具栏抬到键盘上方，收起时复位
 */
class KeyboardLayoutListener(
    val rootView: View,
    val activity: ChapterEditActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.height
        // Height hidden below the visible frame: a 2000 px root with a frame ending at 1200 gives
        // 800, above the 300 px threshold, so the keyboard counts as shown.
        val keyboardHeight = screenHeight - r.bottom

        val wasMenuModeEnabled = activity.menuModeEnabled
        activity.menuModeEnabled = keyboardHeight > screenHeight * 0.15

        if (activity.menuModeEnabled) {
            listOf(
                activity.binding.editModeBar, activity.binding.searchModeBar,
                activity.binding.replaceModeBar, activity.binding.bottomMenu
            ).forEach { view ->
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                // Layout params are reassigned only on change, since each assignment requests
                // another layout pass.
                if (layoutParams.bottomMargin != keyboardHeight) {
                    layoutParams.bottomMargin = keyboardHeight
                    view.layoutParams = layoutParams
                }
            }
        } else {
            listOf(
                activity.binding.editModeBar, activity.binding.searchModeBar,
                activity.binding.replaceModeBar, activity.binding.bottomMenu
            ).forEach { view ->
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                if (layoutParams.bottomMargin != 0) {
                    layoutParams.bottomMargin = 0
                    view.layoutParams = layoutParams
                }
            }
        }

        if (wasMenuModeEnabled != activity.menuModeEnabled) {
            activity.updateModeViews()
        }
    }
}
