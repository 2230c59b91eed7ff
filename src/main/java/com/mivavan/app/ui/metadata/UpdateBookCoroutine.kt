/*
 * Saves a book on the IO dispatcher, then, back in the caller's context, sets the view model state
 * to a copy and posts a bookshelf refresh event.
 */
package com.mivavan.app.ui.metadata

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBookCoroutine(
    private val model: BookMetadataViewModel,
    private val book: Book
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            appDb.bookDao.update(book)
        }

        // 以Book的副本更新状态
        model.bookState.value = book.copy()

        // 通知书架刷新
        LiveEventBus.get<String>("upBookshelf").post("")
    }
}
