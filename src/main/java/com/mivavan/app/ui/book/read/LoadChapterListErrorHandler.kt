/*
 * Handles a failed chapter-list load by logging the throwable and showing an error message through
 * the shared chapter status text.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class LoadChapterListErrorHandler {
    suspend fun invoke(lifecycleScope: CoroutineScope, th: Throwable) {
        AppLogger.log("loadChapterList: 加载失败, error=${th.localizedMessage}", th)
        // The status text keeps only the localized message after a fixed prefix, while the log
        // entry also carries the full throwable.
        val message = "出错了，${th.localizedMessage}"
        ChapterRepository.statusText = message
    }
}
