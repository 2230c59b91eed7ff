/*
 * Saves a BookNote by running the insert on Dispatchers.IO. The dialog is then dismissed back on
 * the calling coroutine's dispatcher, which is the main thread when launched from lifecycleScope.
 */
package com.mivavan.app.ui.book.bookmark

import com.mivavan.app.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkSaveAction(
    private val dialog: BookmarkDialog,
    private val bookNote: BookNote
) {
    suspend fun run() {
        // withContext suspends until the insert, cache reload and upConfig post finish, so the
        // dialog never closes before the note is written.
        withContext(Dispatchers.IO) {
            InsertBookNoteTask(bookNote).run()
        }
        dialog.dismiss()
    }

    class InsertBookNoteTask(private val bookNote: BookNote) {
        fun run() {
            appDb.bookNoteDao.insertBookNote(bookNote)
            val currentBook = ChapterRepository.curBook
            currentBook?.let {
                // Reloads the current book's cached notes after the note is written,
                // then posts upConfig so listeners reload.
                CommonUtils.annotationCacheOf(it.uuid).loadNotes()
            }
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }
}
