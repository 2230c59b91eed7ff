/*
 * Looks up the book by the activity's UUID, stores the page in currentPage and saves the book. A
 * missing book is skipped silently, and any exception is logged instead of propagating.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.appDb
import logging.AppLogger

/**
 * [PDF位置] 保存阅读位置到数据库
 */
class SavePdfPageAction(
    private val activity: MyPdfReadActivity,
    private val page: Int,
) {
    fun run() {
        try {
            val book = appDb.bookDao.getBookByUUID(activity.bookUuid)
            if (book != null) {
                book.currentPage = page
                book.save()
                AppLogger.log(
                    "[PDF位置] 保存阅读位置: page=${page}, bookName=${activity.bookName}"
                )
            }
        } catch (e: Exception) {
            AppLogger.log("[PDF位置] 保存阅读位置失败: ${e.message}", e)
        }
    }
}
