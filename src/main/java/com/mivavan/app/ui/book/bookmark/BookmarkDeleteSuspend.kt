/*
 * Deletes a book note and then refreshes what depends on it. BookmarkDeleteSuspend runs
 * DeleteNoteSuspend on the IO dispatcher and dismisses the dialog once the coroutine resumes.
 * DeleteNoteSuspend removes the row, reloads the current book's annotation cache and posts a
 * config-update event.
 */
package com.mivavan.app.ui.book.bookmark

import com.mivavan.app.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkDeleteSuspend(
    private val dialog: BookmarkDialog,
    private val bookNote: BookNote
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DeleteNoteSuspend(
                bookNote
            ).run()
        }
        // This runs only after the whole IO block has finished, and on the caller's original
        // dispatcher rather than IO.
        dialog.dismiss()
    }
}

class DeleteNoteSuspend(
    private val bookNote: BookNote
) {
    fun run() {
        appDb.bookNoteDao.deleteBookNote(bookNote)
        // When no book is current, the cache reload is skipped, but the event is still posted.
        ChapterRepository.curBook?.let {
            CommonUtils.annotationCacheOf(it.uuid).loadNotes()
        }
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
