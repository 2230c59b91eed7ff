/*
 * Saves the edited note through the book note DAO, removes the current book's cached annotations
 * so they are rebuilt, then posts true on the upConfig event so listeners refresh.
 */
package com.mivavan.app.ui.book.read

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.help.book.BookAnnotationCache
import com.mivavan.app.model.ChapterRepository

suspend fun bookNoteUpdateAction(updatedNote: BookNote) {
    appDb.bookNoteDao.updateBookNote(updatedNote)
    
    // 清除缓存，使用全局事件通知
    ChapterRepository.curBook?.let { book ->
        BookAnnotationCache.cache.remove(book.uuid)
    }

    LiveEventBus.get<Boolean>("upConfig").post(true)
}
