package com.mivavan.app.model

import com.mivavan.app.data.entities.BookChapter
import logging.AppLogger

class LoadChapterErrorHandler(
    private val index: Int,
    private val upContent: Boolean,
    private val resetPageOffset: Boolean,
    /** The slots' generation the load started in: after a clear of the slots its failure is dropped. */
    private val generation: Int,
) : Function1<Throwable, Unit> {

    override operator fun invoke(e: Throwable) {
        // The loading mark is cleared first, so it is released even when the chapter is no longer
        // in the list.
        if (!ChapterRepository.removeLoadingChapter(index, generation)) return
        AppLogger.log("loadContent异常: index=$index, error=${e.localizedMessage}\n${e.stackTraceToString()}")
        // getOrNull skips the failure callback if the index no longer fits the list.
        val chapter: BookChapter? = ChapterRepository.chapterList.getOrNull(index)
        if (chapter != null) {
            ChapterRepository.onContentLoadFailed(chapter, index, upContent, resetPageOffset, generation)
        }
    }
}
