/*
 * Callable that stamps the book with the current time, chapter index, chapter location and
 * progress, then writes it through bookDao.update.
 */
package com.mivavan.app.model

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import kotlin.jvm.internal.Ref
import logging.AppLogger

class SaveReadProgress(
    private val book: Book,
    private val chapterIndex: Int,
    private val chapterLocation: Int,
    private val progress: Ref.DoubleRef
) : Function0<Unit> {

    override operator fun invoke() {
        AppLogger.log("ReadBook.saveRead: 异步任务开始执行 (IO线程)")
        book.lastReadTime = System.currentTimeMillis()
        book.chapterIndex = chapterIndex
        book.chapterLocation = chapterLocation
        // The progress reference is read only when the task runs, so any value set into it after
        // construction is what gets saved.
        book.progress = progress.element
        appDb
            .bookDao
            .update(book)
        AppLogger.log("ReadBook.saveRead: 异步任务完成, 数据库已更新")
    }
}
