package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.app.help.book.isEpub
import com.mivavan.app.help.book.isMobi
import com.mivavan.app.help.book.isUmd
import localbook.ChapterParser
import localbook.LocalBookContentReader
import localbook.UmdUriUtils

/**
 * LoadChapterListTask is responsible purely for producing an up-to-date chapter list
 * for a given local book and storing it as JSON in the chapter table.
 *
 * This class does not touch the fragment's adapter or UI; it encapsulates the
 * data acquisition step so the fragment can remain focused on presentation.
 */
class LoadChapterListTask(private val book: Book) {
    fun run(): ArrayList<BookChapter> {
        val preprocessor = LocalBookContentReader
        // Delete old chapter cache
        appDb.chapterDao.delete(book.uuid)

        BookCacheUtils.deleteBookCache(book)

        // EPUB and Mobi-family books share one reader, and UMD has its own. Anything else is
        // parsed as plain text.
        val chapters: ArrayList<BookChapter> = if (book.isEpub) {
            preprocessor.getChapterList(book)
        } else if (book.isMobi) {
            preprocessor.getChapterList(book)
        } else if (book.isUmd) {
            UmdUriUtils.getUmdChapterList(book)
        } else {
            ChapterParser.getLocalTxtChapterList(book)
        }

        val gson = com.google.gson.GsonBuilder().disableHtmlEscaping().create()
        val json = gson.toJson(chapters)

        // The whole list is stored as one JSON row keyed by the book uuid.
        val chapter = Chapter()
        chapter.bookUUID = book.uuid
        chapter.chapterjson=json

        appDb.chapterDao.insertOrUpdate(chapter)
        return chapters
    }
}
