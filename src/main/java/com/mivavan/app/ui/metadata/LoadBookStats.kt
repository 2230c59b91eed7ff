/*
 * Reads three figures for one book on the IO dispatcher and writes each into its own view model
 * state, in this order: chapter count from the stored chapter JSON, note count, and total read
 * time.
 */
package com.mivavan.app.ui.metadata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBookStats(
    private val bookUuid: String,
    private val model: BookMetadataViewModel
) {
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            // 章节数
            val chapterCount = appDb.chapterDao.get(bookUuid)
                ?.chapterjson?.takeIf { it.isNotEmpty() }
                ?.let { json ->
                    try {
                        // The JSON is parsed into a chapter list only to take its size. A parse
                        // failure, a missing row or empty JSON each give 0.
                        Gson()
                            .fromJson<ArrayList<BookChapter>>(json, object : TypeToken<ArrayList<BookChapter>>() {}.type)
                            .size
                    } catch (e: Exception) {
                        0
                    }
                } ?: 0
            model.countState.value = chapterCount

            // 书摘数
            val progressCount = appDb.bookNoteDao.getBookNoteCountByBookUuid(bookUuid)
            model.progressState.value = progressCount

            // 阅读时长
            val sizeCount = appDb.hourlyReadRecordDao.getTotalReadTime(bookUuid) ?: 0L
            model.sizeState.value = sizeCount
        }
}
