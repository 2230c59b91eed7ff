/*
 * Holds one book's search state and finds the hits of a query, one chapter per call. initBook or
 * initSearch must run first, because they set book and chapters; searchChapter returns an empty
 * list while book is null or the index is outside chapters. Each call reads that chapter's text
 * from ChapterRepository and turns every non-empty match into a SearchResultItem. Nothing in this
 * class writes searchResultList or searchResultCounts.
 */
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
        // The list is replaced rather than merged, so a second call switches the search to the new
        // book.
        chapters = ChapterRepository.getChapterList(book.uuid)
    }

    /** Looks the book up by name, then searches it and calls [success]. */
    fun initBook(bookName: String, success: () -> Unit) {
        launchInViewModelScope {
            // The ?.let leaves book and chapters as they were when no book has that name.
            appDb.bookDao.getBookByName(bookName)?.let { initSearch(it) }
        }.onSuccess {
            success()
        }
    }

    /**
     * Every occurrence of [query] (a regular expression when [regex]) in chapter [index], as hits
     * with some text around them; case is ignored unless [matchCase].
     */
    fun searchChapter(index: Int, query: String, matchCase: Boolean = false, regex: Boolean = false): List<SearchResultItem> {
        val book = book ?: return emptyList()
        val chapter = chapters.getOrNull(index) ?: return emptyList()
        val content = ChapterRepository.getChapterContent(book, chapter) ?: return emptyList()
        if (query.isEmpty()) return emptyList()
        // The same options apply both to the pattern search and to the occurrence count below, so
        // both agree on case.
        val options = if (matchCase) emptySet() else setOf(RegexOption.IGNORE_CASE)
        // A bad pattern is searched as plain text, as ChapterRepository.replaceContent falls back.
        val pattern = if (regex) runCatching { Regex(query, options) }.getOrNull() else null
        // A plain query is escaped so its characters match literally: query "a.b" finds "a.b" but
        // not "axb".
        return (pattern ?: Regex(Regex.escape(query), options)).findAll(content)
            .filter { it.value.isNotEmpty() }
            .map { match ->
                val hit = match.value
                // Each hit gets up to 20 characters of context on each side, clamped to the text.
                // A hit at 5..7 in a 100-character chapter gives from 0 and to 7 + 1 + 20 = 28.
                val from = (match.range.first - 20).coerceAtLeast(0)
                val to = (match.range.last + 1 + 20).coerceAtMost(content.length)
                // For a regex search the stored query is the matched text, not the pattern, so the
                // reader looks up that literal hit.
                SearchResultItem(
                    query = if (regex) hit else query,
                    chapterIndex = index,
                    chapterTitle = chapter.title,
                    // The reader finds a hit again by its text and how often that text comes before it.
                    indexWithinChapter = Regex(Regex.escape(hit), options)
                        .findAll(content.substring(0, match.range.first)).count(),
                    resultText = content.substring(from, to).replace('\n', ' '),
                    matchCase = matchCase,
                )
            }.toList()
    }
}
