package com.mivavan.app.ui.book.read

import android.view.View
import com.mivavan.app.help.config.ThemeConfig

class ReadMenuClickListener(
    private val layout: ReadMenuFrameLayout,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 4 to 6 open menu pages 1, 0 and 2 in menu mode 1; any type above 6 toggles day and
        // night.
        when (type) {
            0 -> {
                layout.refreshTopBarTitle()
            }

            1 -> {
                layout.refreshTopBarTitleAfterReset()
            }

            2 -> {
                // 退出
                layout.activity.finish()
            }

            3 -> {
                layout.activity.showNoteEditor(null)
            }

            4 -> {
                layout.toggleMenu(
                    action = ReadMenuPageAction(layout, 1),
                    mode = 1
                )
            }

            5 -> {
                layout.toggleMenu(
                    action = ReadMenuPageAction(layout, 0),
                    mode = 1
                )
            }

            6 -> {
                layout.toggleMenu(
                    action = ReadMenuPageAction(layout, 2),
                    mode = 1
                )
            }

            else -> {
                // 昼夜切换
                ThemeConfig.toggleDayNight(layout.context)
                // The bottom buttons are rebuilt after the toggle so they pick up the new theme.
                layout.buildBottomButtons()
            }
        }
    }
}
