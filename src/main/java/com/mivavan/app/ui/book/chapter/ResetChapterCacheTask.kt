package com.mivavan.app.ui.book.chapter

import com.mivavan.app.model.ChapterRepository

/**
 * ResetChapterCacheTask saves the repository's reading progress.
 */
class ResetChapterCacheTask {
    /**
     * Only saves reading progress. No chapter cache is cleared here.
     */
    fun run() {
        ChapterRepository.saveReadProgress();
    }
}
