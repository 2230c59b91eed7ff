package com.mivavan.app.ui.book.read

import com.mivavan.app.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository

// 更新笔记
suspend fun bookNoteStore(updatedNote: BookNote) {
    // Writes the note first. CommonUtils.annotationCacheOf runs only when a current book exists, then true is posted on
    // "upConfig".
    appDb.bookNoteDao.updateBookNote(updatedNote)
    val book = ChapterRepository.curBook
    book?.let { CommonUtils.annotationCacheOf(it.uuid).loadNotes() }
    LiveEventBus.get<Boolean>("upConfig").post(true)
}
