/*
 * Serializes the remaining chapter list to JSON and upserts it as the current book's Chapter
 * record, then runs ClearChaptersCompletion on the main thread; when ChapterRepository.curBook is
 * null nothing is written and no completion runs.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.data.appDb
import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearChaptersCoroutine(
    private val newChapterList: List<BookChapter>,
    private val fragment: ChapterFragment,
    private val selectedCount: Int
) {
    suspend fun run() {
        val book = ChapterRepository.curBook
        if (book != null) {
            val json = com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(newChapterList)
            val chapter = Chapter()
            chapter.bookUUID = book.uuid
            chapter.chapterjson = json
            appDb.chapterDao.insertOrUpdate(chapter)
            withContext(Dispatchers.Main) {
                ClearChaptersCompletion(fragment, selectedCount).execute()
            }
        }
    }
}
