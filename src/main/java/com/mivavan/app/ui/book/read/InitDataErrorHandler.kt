/*
 * Records a data-initialisation failure by putting a message with the error text into the shared
 * chapter status text and logging it with the throwable.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class InitDataErrorHandler {
    suspend fun invoke(lifecycleScope: CoroutineScope, th: Throwable) {
        // The message is a fixed prefix, a newline, then the throwable's localized message, which
        // reads as "null" if the throwable has none.
        val concat = "初始化数据失败\n${th.localizedMessage}"
        ChapterRepository.statusText = concat
        AppLogger.log(concat, th)
    }
}
