/*
 * Passes the loaded book to CloseUtils.recycle on the IO dispatcher, then runs the completion
 * callback on the main thread. Nothing happens if no book is loaded or its uuid differs.
 */
package com.mivavan.app.ui.metadata

import kotlinx.coroutines.Dispatchers
import util.CloseUtils
import kotlinx.coroutines.withContext

class DeleteBookCoroutine(
    private val model: BookMetadataViewModel,
    private val bookUuid: String,
    private val onFinish: () -> Unit,
) {
    suspend fun run() {
        val book = model.book.value?.takeIf { it.uuid == bookUuid } ?: return
        withContext(Dispatchers.IO) { CloseUtils.recycle(book) }
        withContext(Dispatchers.Main) {
            DeleteCompletionCoroutine(onClose = onFinish).run()
        }
    }

    private class DeleteCompletionCoroutine(private val onClose: () -> Unit) {
        suspend fun run() {
            onClose.invoke()
        }
    }
}
