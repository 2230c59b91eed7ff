/*
 * Runs the fragment's chapter parsing on the IO dispatcher, then shows the match count in the
 * highlight color and replaces the fragment's matches list. Only in regex mode does it bind that
 * list to the chapter list view. Outside regex mode, matches is still refreshed but the displayed
 * list is left alone.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.ReadBookConfig
import com.drake.brv.utils.models
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultUpdater(
    private val fragment: ChapterFragment,
    private val book: Book,
    private val fullPattern: String
) {
    suspend fun invoke() {
        val updatedFCs = withContext(Dispatchers.IO) {
            SearchChaptersTask(fragment, book, fullPattern).invoke()
        }

        // 更新搜索结果数量显示
        fragment.binding.tvChapterCountInfo.text = "匹配到${updatedFCs.size}章"
        fragment.binding.tvChapterCountInfo.setTextColor(ReadBookConfig.highlightColor)
        // Clearing first means an empty result leaves matches empty rather than stale.
        fragment.matches.clear()
        fragment.matches.addAll(updatedFCs)
        if (fragment.regexMode) {
            fragment.binding.chapterList.models = fragment.matches
        }
    }

    inner class SearchChaptersTask(
        private val fragment: ChapterFragment,
        private val book: Book,
        private val fullPattern: String
    ) {
        suspend fun invoke() = fragment.parseChapters(book, fullPattern)
    }
}
