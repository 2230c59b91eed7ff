package com.mivavan.app.ui.book.read

import com.google.common.util.concurrent.t_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository

// 保存笔记
suspend fun bookNoteSave(updatedNote: BookNote) {
    // Writes the note first (a new note, id 0, is inserted). t_2.E runs only when a current book
    // exists, then true is posted on "upConfig".
    if (updatedNote.id == 0L) appDb.bookNoteDao.insertBookNote(updatedNote) else appDb.bookNoteDao.updateBookNote(updatedNote)
    val book = ChapterRepository.curBook
    book?.let { t_2.E(it.uuid).loadNotes() }
    LiveEventBus.get<Boolean>("upConfig").post(true)
}
