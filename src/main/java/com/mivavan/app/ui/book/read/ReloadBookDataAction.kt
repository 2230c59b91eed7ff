/*
 * Reloads the current book's chapters by starting a non-forced preload in the shared
 * ChapterRepository with an empty completion callback.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.CoroutineScope

class ReloadBookDataAction {
    suspend fun invoke(lifecycleScope: CoroutineScope) {
        // Passing false here, unlike the true passed after a fresh chapter list is loaded, selects
        // the preload's non-forced mode.
        ChapterRepository.preloadChapters(false) {}
    }
}
