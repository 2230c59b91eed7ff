/*
 * A click handler whose mode picks the action: 0 opens the style edit dialog, and any other value
 * finishes the activity.
 */
package com.mivavan.app.ui.book.read.config

import android.view.View

class ReadStyleViewClickListener(
    val activity: ReadStyleViewActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ReadStyleEditDialog().show(
                    activity.supportFragmentManager,
                    "readStyleSetting"
                )
            }

            else -> {
                activity.finish()
            }
        }
    }
}
