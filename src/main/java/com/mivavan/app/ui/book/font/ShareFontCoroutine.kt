/*
 * Shares one font file through FileUtils.shareFile. Any Exception it throws is caught, and the
 * code switches to the main dispatcher before ShareFailedCoroutine shows the toast, so run may be
 * called from a background dispatcher.
 */
package com.mivavan.app.ui.book.font

import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享字体文件
 */
class ShareFontCoroutine(
    private val activity: FontManagerActivity,
    private val fontFile: FontFile
) {
    suspend fun run() {
        try {
            FileUtils.shareFile(activity, fontFile.file, "分享字体文件")
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ShareFailedCoroutine(activity, e).run()
            }
        }
    }
}
