/*
 * Reads the current content size and applies the step for kind within the bounds. Only when the
 * size actually changes does it store the new size and post "upConfig"; kinds other than 2 and 3
 * return before touching either.
 */
package com.mivavan.app.ui.book.bookmark

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.config.ReadBookConfig

/**
 * The reading settings' size buttons: kind 2 makes the text one size smaller, kind 3 one size
 * larger (12 to 50); the reader lays its pages out again on "upConfig". Kind 1 is the click-area
 * button, whose setting screen is not among the sources, so it changes nothing.
 */
class ActionClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val size = ReadBookConfig.contentFontSize
        val newSize = when (kind) {
            2 -> (size - 1).coerceAtLeast(12)
            3 -> (size + 1).coerceAtMost(50)
            else -> return
        }
        // At a bound, such as 50 with kind 3, nothing is stored or posted.
        if (newSize == size) return
        ReadBookConfig.contentFontSize = newSize
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
