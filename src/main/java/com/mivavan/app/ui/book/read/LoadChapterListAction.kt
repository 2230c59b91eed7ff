/*
 * Builds a book's chapter list, stores it as JSON in the database, then publishes it to the shared
 * ChapterRepository and tells listeners on the "upChapterList" event that the book with this uuid
 * has a new list.
 */
package com.mivavan.app.ui.book.read

import com.google.gson.Gson
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.model.ChapterRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import localbook.ChapterParser

class LoadChapterListAction(
    private val book: Book
) {
    /**
     * The database write comes first, so when the in-memory list and the event are updated, the
     * stored JSON already matches them. A parse or insert exception stops the run before the
     * repository or listeners are touched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = ChapterParser.parseChapters(book)
        val json = Gson().toJson(list)
        appDb.chapterDao.insertOrUpdate(Chapter().apply {
            bookUUID = book.uuid
            chapterjson = json
        })
        
        AppLogger.log("loadChapterList: 章节已保存到DB, uuid=${book.uuid}, 章节数=${list.size}, json长度=${json.length}")
        
        ChapterRepository.chapterList = list
        ChapterRepository.chapterCount = list.size
        // Clearing the status text removes any error message left by an earlier failed load or
        // initialisation.
        ChapterRepository.statusText = null
        ChapterRepository.preloadChapters(true) {}
        LiveEventBus.get<String>("upChapterList").post(book.uuid)
    }
}
