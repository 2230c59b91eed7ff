/*
 * Holds reading-screen state such as the chapter list, search query and progress, and runs the
 * reading actions that touch ChapterRepository and the database. saveReadProgress moves the shared
 * repository to a chapter and position, saves it and preloads chapters, then calls back with the
 * chapter index. loadChapterList and loadBookFromIntent run in the view-model scope. Clearing the
 * model stops read-aloud if its service is running.
 */
package com.mivavan.app.ui.book.read

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.mivavan.app.base.BaseViewModel
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.book.searchContent.SearchResultItem
import logging.AppLogger

class ReadBookViewModel(application: Application) :
    BaseViewModel(application) {

    var chapterList: List<BookChapter>? = null
    var searchQuery: String = ""
    var hasPendingSearch: Boolean = false
    var readProgress: Int = 0
    /**
     * Observed by BaseReadBookActivity, which treats a posted 0 as a failed load.
     */
    val chapterLiveData = MutableLiveData<Any?>()

    /**
     * Save read progress and trigger preload
     */
    fun saveReadProgress(chapterIndex: Int, pos: Int = 0, onSuccess: ((Int) -> Unit)? = null) {
        // An index at or past the chapter count is ignored; for example, with 20 chapters, index
        // 20 returns without changing anything.
        if (chapterIndex >= ChapterRepository.chapterCount) {
            return
        }
        ChapterRepository.clearTextChapters()
        ChapterRepository.readBookActivity?.refreshContent()
        ChapterRepository.curChapterIndex = chapterIndex
        ChapterRepository.curCharIndex = pos
        ChapterRepository.saveReadProgress()

        // The callback gets the requested chapter index only after preloading finishes, not when
        // the progress is saved.
        ChapterRepository.preloadChapters(true) {
            onSuccess?.invoke(chapterIndex)
        }
    }

    fun loadBookFromIntent(intent: Intent, onBook: () -> Unit) {
        launchInViewModelScope {
            val uriString = intent.dataString
            appDb.bookDao.getBookByName(uriString.orEmpty())
        }.onSuccess {
            onBook()
        }.onError {
        }.onFinally {
        }
    }

    fun loadChapterList(book: Book) {
        AppLogger.d("loadChapterList: 开始加载, bookName=${book.bookName}, uuid=${book.uuid}")
        launchInViewModelScope {
            // Errors from the action go to LoadChapterListErrorHandler instead of propagating.
            LoadChapterListAction(book).invoke(this)
        }.onError { LoadChapterListErrorHandler().invoke(this, it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Read-aloud is stopped only when its service reports it is running, so clearing the model
        // does nothing to an idle service.
        if (BaseReadAloudService.isRunning) {
            ReadAloudController.stop(getAppContext())
        }
    }

    /** 查找搜索词在内容中第 N 次出现的位置，返回位置和搜索词长度 */
    fun findSearchResult(content: String, searchResult: SearchResultItem): Pair<Int, Int> {
        val query = searchQuery.length
        val raw = searchQuery
        // The third argument is ignoreCase, so a case-insensitive search is used unless the result
        // asks to match case.
        var index = content.indexOf(raw, 0, !searchResult.matchCase)
        var count = 0
        // Steps forward past each earlier match, counting up to indexWithinChapter. With content
        // "abcabc", query "bc" and index 1, the search finds 1 and then 4, giving (4, 2). If there
        // are fewer matches, index becomes -1 and the result falls back to position 0.
        while (count != searchResult.indexWithinChapter && index != -1) {
            index = content.indexOf(searchQuery, index + query, !searchResult.matchCase)
            count++
        }
        return Pair(
            kotlin.math.max(index, 0),
            query,
        )
    }
}
