/*
 * Click listener for the reader menu bar, with one instance per button given an integer type. Some
 * types refresh the top bar title, exit, or open the note editor. Types 4 to 6 close or open the
 * menu and pass a pending callback that later runs ReadMenuPageAction. Any other type toggles day
 * and night mode.
 */
package com.mivavan.app.ui.book.read

import android.view.View
import com.mivavan.app.help.config.ThemeConfig

class ReadMenuClickListener(
    private val layout: ReadMenuFrameLayout,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ReadMenuFrameLayout.refreshTopBarTitle(layout)
            }

            1 -> {
                ReadMenuFrameLayout.refreshTopBarTitleAfterReset(layout)
            }

            2 -> {
                // 退出
                layout.activity.finish()
            }

            3 -> {
                layout.activity.showNoteEditor(null)
            }

            4 -> {
                // Type 4 runs page action 1, type 5 runs page action 0, and type 6 runs page
                // action 2. Each one runs only when toggleMenu calls its pending callback, not
                // when the button is clicked.
                layout.toggleMenu(
                    pendingCallback = { ReadMenuPageAction(layout, 1).invoke() }
                )
            }

            5 -> {
                layout.toggleMenu(
                    pendingCallback = { ReadMenuPageAction(layout, 0).invoke() }
                )
            }

            6 -> {
                layout.toggleMenu(
                    pendingCallback = { ReadMenuPageAction(layout, 2).invoke() }
                )
            }

            else -> {
                // 昼夜切换
                ThemeConfig.toggleDayNight(layout.context)
                // The bottom buttons are rebuilt after the theme switch so they are created again
                // under the new day or night setting.
                layout.buildBottomButtons()
            }
        }
    }
}
