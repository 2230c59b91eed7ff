package com.mivavan.app.ui.book.searchContent

import android.app.Application
import com.mivavan.app.base.BaseViewModel
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.model.ChapterRepository

/** The book searched in, its chapters and the hits found so far. */
class TextSearchViewModel(application: Application) : BaseViewModel(application) {

    var book: Book? = null
    var chapters: List<BookChapter> = emptyList()
    val searchResultList = mutableListOf<SearchResultItem>()
    var searchResultCounts = 0

    /** Searches [book]: its chapter list is taken from where the reader keeps it. */
    fun initSearch(book: Book) {
        this.book = book
        chapters = ChapterRepository.getChapterList(book.uuid)
    }

    /** Looks the book up by name, then searches it and calls [success]. */
    fun initBook(bookName: String, success: () -> Unit) {
        launchInViewModelScope {
            appDb.bookDao.getBookByName(bookName)?.let { initSearch(it) }
        }.onSuccess {
            success()
        }
    }

    /**
     * Every occurrence of [query] in chapter [index], as hits with some text around them; case is
     * ignored unless [matchCase].
     */
    fun searchChapter(index: Int, query: String, matchCase: Boolean = false): List<SearchResultItem> {
        val book = book ?: return emptyList()
        val chapter = chapters.getOrNull(index) ?: return emptyList()
        val content = ChapterRepository.getChapterContent(book, chapter) ?: return emptyList()
        val results = ArrayList<SearchResultItem>()
        var position = content.indexOf(query, 0, !matchCase)
        while (position >= 0 && query.isNotEmpty()) {
            val from = (position - 20).coerceAtLeast(0)
            val to = (position + query.length + 20).coerceAtMost(content.length)
            results.add(
                SearchResultItem(
                    query = query,
                    chapterIndex = index,
                    chapterTitle = chapter.title,
                    indexWithinChapter = results.size,
                    resultText = content.substring(from, to).replace('\n', ' '),
                    matchCase = matchCase,
                )
            )
            position = content.indexOf(query, position + query.length, !matchCase)
        }
        return results
    }
}
