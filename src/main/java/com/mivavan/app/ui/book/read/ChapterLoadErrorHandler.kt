/*
 * Handles a failed chapter preparation: a FileNotFoundException posts chapter 0 to
 * chapterLiveData, and other errors are ignored.
 */
package com.mivavan.app.ui.book.read

import java.io.FileNotFoundException

internal class ChapterLoadErrorHandler(private val model: ReadBookViewModel) {
    suspend fun invokeSuspend(ex: Throwable) {
        if (ex is FileNotFoundException) {
            model.chapterLiveData.postValue(0)
        }
    }
}
