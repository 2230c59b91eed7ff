package com.mivavan.app.ui.book.read

import com.mivavan.app.help.book.BookAnnotationCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository

// 更新笔记
suspend fun bookNoteStore(updatedNote: BookNote) {
    // Writes the note first. The book's annotation cache is cleared only when a current book exists, then true is posted on
    // "upConfig".
    appDb.bookNoteDao.updateBookNote(updatedNote)
    val book = ChapterRepository.curBook
    book?.let { BookAnnotationCache.clearCacheForBook(it.uuid) }
    LiveEventBus.get<Boolean>("upConfig").post(true)
}
