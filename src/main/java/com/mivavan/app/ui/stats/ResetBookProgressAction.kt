/*
 * Moves one book's reading position back to the start, both in the database and in the reader's
 * in-memory state, then confirms with a toast and reloads the fragment's stats.
 */
package com.mivavan.app.ui.stats

import com.mivavan.app.data.appDb
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetBookProgressAction(
    private val fragment: OneStatFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val book = appDb.bookDao.getBookByUUID(fragment.bookUuid)
            // A missing book is skipped without notice, yet the toast and reload below still run.
            if (book != null) {
                book.progress = 0.0
                book.chapterIndex = 0
                book.chapterLocation = 0
                appDb.bookDao.update(book)
                // the reader's current book keeps its place in memory (InitBookJob reuses it): start it over too
                if (ChapterRepository.curBook?.uuid == book.uuid) {
                    ChapterRepository.curChapterIndex = 0
                    ChapterRepository.curCharIndex = 0
                    ChapterRepository.clearTextChapters()
                }
            }
        }
        // Runs after withContext returns, back on the caller's dispatcher; requireContext throws
        // if the fragment was detached in the meantime.
        fragment.requireContext().showToast("进度已归零")

        // 刷新数据
        fragment.loadStats()
    }
}
