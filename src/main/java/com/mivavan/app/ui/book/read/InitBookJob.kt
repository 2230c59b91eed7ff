/*
 * Opens the reader on a book chosen from the launching Intent. It copies flags into
 * ChapterRepository and looks the book up by name, or takes the last-read book when no name is
 * given. It then either refreshes the book that ChapterRepository already holds or calls openBook
 * for a different one. Next it may start a background word count. It loads the chapter list when
 * none is known, or else renders or preloads chapters and launches BookPrepareJob, whose errors go
 * to ChapterLoadErrorHandler. When no book is found, only the status text is set.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import logging.AppLogger

internal class InitBookJob(
    private val intent: Intent,
    private val model: ReadBookViewModel
) {
    suspend fun invokeSuspend() {
        intent.getBooleanExtra("inBookshelf", true)
        // The tocChanged extra is stored as pageChanged and chapterChanged as isReading, and both
        // are read again further down this method.
        ChapterRepository.pageChanged = intent.getBooleanExtra("tocChanged", false)
        ChapterRepository.isReading = intent.getBooleanExtra("chapterChanged", false)
        val bookName = intent.getStringExtra("bookName")
        val forceReload = intent.getBooleanExtra("forceReload", false)

        var book: Book? = if (bookName.isNullOrEmpty()) {
            appDb.bookDao.getLastReadBook()
        } else {
            appDb.bookDao.getBookByName(bookName)
        }

        // When the lookup finds nothing, the book ChapterRepository already holds is reused unless
        // forceReload is set, so the result may still be null.
        if (book == null) {
            if (!forceReload) {
                book = ChapterRepository.curBook
            }
        }

        if (book != null) {
            // Only the same row (uuid) is the same book; forceReload always takes the openBook path.
            val isSameBook = !forceReload &&
                    ChapterRepository.curBook?.uuid == book.uuid
            run { // log initBook
                AppLogger.log(
                    "initBook: bookName=${book.bookName}, forceReload=$forceReload, " +
                            "isSameBook=$isSameBook, ReadBook.book=${ChapterRepository.curBook?.bookName}"
                )
            }
            if (isSameBook) {
                run { // log upData Start
                    AppLogger.log(
                        "upData: 开始, book=${book.bookName}, uuid=${book.uuid}, book.chapterIndex=${book.chapterIndex}"
                    )
                }
                ChapterRepository.curBook = book
                // Reloads the chapter list for the same uuid and keeps chapterCount in step with
                // it, because the later branches test chapterCount.
                val chapters = ChapterRepository.getChapterList(book.uuid)
                ChapterRepository.chapterList = chapters
                ChapterRepository.chapterCount = chapters.size
                run { // log upData 获取章节列表完成
                    AppLogger.log(
                        "upData: 获取章节列表完成, chapterSize=${chapters.size}, " +
                                "curChapterIndex=${ChapterRepository.curChapterIndex}"
                    )
                }
                // The index is checked once before the comparison and again after the position may
                // have been replaced from the stored book.
                ChapterRepository.ensureChapterIndexValid()
                // For example, curChapterIndex 5 against a saved book.chapterIndex of 3, or a set
                // tocChanged flag, makes the saved chapter and character position win.
                val needResync = ChapterRepository.curChapterIndex != book.chapterIndex
                        || ChapterRepository.pageChanged
                if (needResync) {
                    run { // log upData 章节索引变化
                        AppLogger.log(
                            "upData: 章节索引变化, curChapterIndex=${ChapterRepository.curChapterIndex} " +
                                    "-> book.chapterIndex=${book.chapterIndex}, tocChanged=${ChapterRepository.pageChanged}"
                        )
                    }
                    ChapterRepository.curChapterIndex = book.chapterIndex
                    ChapterRepository.curCharIndex = book.chapterLocation
                    // Cleared so that text chapters built for the previous position are not
                    // reused.
                    ChapterRepository.clearTextChapters()
                }
                ChapterRepository.ensureChapterIndexValid()
                run { // log upData 完成
                    AppLogger.log(
                        "upData: 完成, 最终curChapterIndex=${ChapterRepository.curChapterIndex}, " +
                                "chapterSize=${ChapterRepository.chapterCount}"
                    )
                }
                ChapterRepository.readBookActivity?.onBookUpdated()
            } else {
                ChapterRepository.openBook(book)
            }

            model.hasPendingSearch = true

            // Launched in its own coroutine, so opening the book goes on without waiting for the
            // count.
            if (book.needCalculateWordCount()) {
                model.launchInViewModelScope {
                    BookWordCountJob(book).invokeSuspend()
                }
            }

            // chapterIndex holds the chapter count here. Zero means no chapter list is known yet,
            // so the list has to be loaded first.
            val chapterIndex = ChapterRepository.chapterCount
            run { // log loadChapterList decision
                AppLogger.log(
                    "initBook: ReadBook.chapterSize=$chapterIndex, 是否调用loadChapterList=${chapterIndex == 0}"
                )
            }

            if (ChapterRepository.chapterCount == 0) {
                model.loadChapterList(book)
            } else if (isSameBook) {
                if (ChapterRepository.curTextChapter != null) {
                    ChapterRepository.readBookActivity?.upContent(resetPageOffset = false)
                } else {
                    ChapterRepository.preloadChapters(true) {}
                }
                model.launchInViewModelScope {
                    BookPrepareJob(book).invokeSuspend()
                }.onError { ChapterLoadErrorHandler(model).invokeSuspend(it) }
            } else {
                // Different book: an index past the end is pulled back to the last chapter, so
                // index 12 with 10 chapters becomes 9.
                val maxIndex = ChapterRepository.chapterCount - 1
                if (ChapterRepository.curChapterIndex > maxIndex) {
                    ChapterRepository.curChapterIndex = maxIndex
                }
                ChapterRepository.preloadChapters(false) {}
                model.launchInViewModelScope {
                    BookPrepareJob(book).invokeSuspend()
                }.onError { ChapterLoadErrorHandler(model).invokeSuspend(it) }
            }

            // The chapterChanged flag acts once and is cleared after the book has been handled.
            if (ChapterRepository.isReading) {
                ChapterRepository.isReading = false
            }
        } else {
            // Reached when no book matched the name, no last-read book exists, and none was held
            // or forceReload was set.
            ChapterRepository.statusText = model.getAppContext().getString(R.string.no_book)
        }
    }
}
