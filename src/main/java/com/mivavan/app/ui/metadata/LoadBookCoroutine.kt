/*
 * Reads a book by uuid from the database off the main thread and publishes it to the view model,
 * then starts word counting when needed and stats loading as separate jobs.
 */
package com.mivavan.app.ui.metadata

import androidx.lifecycle.viewModelScope
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadBookCoroutine(
    private val model: BookMetadataViewModel,
    private val uuid: String,
) {
    suspend fun run() {
        val book = FetchBookCoroutine(uuid).run()
        // A missing book is published as null and no follow-up jobs start.
        model.bookState.value = book
        book?.let {
            if (it.needCalculateWordCount()) {
                model.viewModelScope.launch {
                    loadWordCount(it, model)
                }
            }
            val bookUuid = it.uuid
            model.viewModelScope.launch {
                LoadBookStats(bookUuid, model)()
            }
        }
    }

    private class FetchBookCoroutine(private val uuid: String) {
        suspend fun run(): Book? = withContext(Dispatchers.IO) {
            appDb.bookDao.getBookByUUID(uuid)
        }
    }
}
