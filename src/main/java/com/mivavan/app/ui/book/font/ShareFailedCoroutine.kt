/*
 * Shows a short toast with the exception's message after sharing a font fails; ShareFontCoroutine
 * calls it on the main dispatcher.
 */
package com.mivavan.app.ui.book.font

import android.widget.Toast
import com.mivavan.app.utils.showToast

class ShareFailedCoroutine(
    private val activity: FontManagerActivity,
    private val exception: Exception
) {
    fun run() {
        activity.showToast("分享失败: ${exception.message}", Toast.LENGTH_SHORT)
    }
}
