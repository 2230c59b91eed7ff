/*
 * Answers the reading view's questions about neighbouring pages and moves through them. Inside the
 * current chapter it changes the page index on the navigator; at a chapter's edge it asks
 * ChapterRepository to switch chapters. All page indices are read live from the navigator, so
 * every answer reflects its state at the time of the call.
 */
package com.mivavan.app.ui.book.read.page.provider

import app.reader.navigation.PageNavigator
import appcontext.AppContextProvider
import com.mivavan.app.R
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.page.entities.TextPage

/**
 * The pages around the reading position, taken from [dataSource]: the current one and its
 * neighbours, which may lie in the previous or next chapter.
 */
class PageContentProvider(private val dataSource: PageNavigator) {

    /**
     * Read live from the navigator, never cached.
     */
    private val pageIndex: Int get() = dataSource.pageIndex

    /**
     * True when the navigator reports an earlier page, or when the current page is not the
     * chapter's first.
     */
    fun hasPrev(): Boolean = dataSource.hasPrevPage() || pageIndex > 0

    fun hasNext(): Boolean {
        // Before a chapter is loaded, only the navigator's own answer counts.
        val chapter = dataSource.currentChapter ?: return dataSource.hasNextPage()
        return dataSource.hasNextPage() || pageIndex < chapter.lastIndex
    }

    fun moveToFirst() {
        dataSource.gotoPage(0, true)
    }

    fun moveToLast() {
        // coerceAtLeast(0) sends an empty chapter to page 0; with no chapter, nothing moves.
        dataSource.currentChapter?.let { dataSource.gotoPage(it.lastIndex.coerceAtLeast(0), true) }
    }

    /** Moves one page on; false when there is none. */
    fun moveToNext(upContent: Boolean): Boolean {
        if (!hasNext()) return false
        val chapter = dataSource.currentChapter
        // Inside the chapter it only moves the page index; at the chapter's last page it switches
        // to the next chapter.
        if (chapter != null && pageIndex < chapter.lastIndex) {
            dataSource.gotoPage(pageIndex + 1, upContent)
            return true
        }
        // The result is the repository's answer, so a failed chapter switch reports false.
        return dataSource.hasNextPage() && ChapterRepository.moveToNextChapter()
    }

    /** Moves one page back; false when there is none. */
    fun moveToPrev(upContent: Boolean): Boolean {
        if (!hasPrev()) return false
        // Inside the chapter it only moves the page index; at the chapter's first page it switches
        // to the previous chapter.
        if (pageIndex > 0 && dataSource.currentChapter != null) {
            dataSource.gotoPage(pageIndex - 1, upContent)
            return true
        }
        return dataSource.hasPrevPage() && ChapterRepository.moveToPrevChapter(true)
    }

    /** The page at the reading position; before its chapter is there, the reader's status (a failure) or 正在加载…. */
    val curPage: TextPage
        get() = dataSource.currentChapter?.getPage(pageIndex)
            ?: TextPage(text = ChapterRepository.statusText ?: AppContextProvider.getContext().getString(R.string.data_loading)).apply { msgPage = true }

    /**
     * Falls back to an empty TextPage rather than null, when no chapter or page is available.
     */
    val nextPage: TextPage
        get() {
            val chapter = dataSource.currentChapter
            if (chapter != null && pageIndex < chapter.lastIndex) {
                return chapter.getPage(pageIndex + 1) ?: TextPage()
            }
            return dataSource.nextChapter?.getPage(0) ?: TextPage()
        }

    /**
     * At the chapter's first page it takes the last page of the previous chapter.
     */
    val prevPage: TextPage
        get() {
            val chapter = dataSource.currentChapter
            if (chapter != null && pageIndex > 0) {
                return chapter.getPage(pageIndex - 1) ?: TextPage()
            }
            return dataSource.prevChapter?.let { it.getPage(it.lastIndex) } ?: TextPage()
        }
}
