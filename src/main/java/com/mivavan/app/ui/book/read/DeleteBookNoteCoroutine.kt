/*
 * Deletes one note and reloads the annotation cache's notes when a current book exists. It always
 * posts true on upConfig so observers refresh, even when no book is open.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository

// 删除书籍笔记协程：删除笔记后通知刷新配置
class DeleteBookNoteCoroutine(
    private val bookNote: BookNote,
) {
    suspend operator fun invoke() {
        appDb.bookNoteDao.deleteBookNote(bookNote)
        ChapterRepository.curBook?.let { book ->
            CommonUtils.annotationCacheOf(book.uuid).loadNotes()
        }
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
