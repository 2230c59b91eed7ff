/*
 * Applies a new chapter-splitting pattern to a book and keeps the reader at the same place in the
 * text. It records the reading position as one absolute character offset before anything changes,
 * because ChapterRepository's chapter list is replaced later. It then stores the pattern, clears
 * the saved chapter record and the book cache, re-splits the text with ChapterParser, and saves
 * the chapters. Finally it maps the saved offset onto the new chapters and notifies listeners.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.model.ChapterRepository
import java.io.StringWriter
import localbook.ChapterParser

class ChapterPatternSaver(private val book: Book, private val fullPattern: String, private val fragment: ChapterFragment) {
    fun save(): Int {
        // Save current reading position to preserve it
        val currentPos = if (ChapterRepository.chapterList.isNotEmpty() && ChapterRepository.curChapterIndex < ChapterRepository.chapterList.size) {
            (ChapterRepository.chapterList[ChapterRepository.curChapterIndex].start ?: 0L) + ChapterRepository.curCharIndex
        } else 0L

        // Update local object
        book.chapterPattern = fullPattern
        
        // Update Database
        val db = appDb
        db.bookDao.update(book)
        db.chapterDao.delete(book.uuid)
        
        // Regenerate Chapters
        com.mivavan.app.help.book.BookCacheUtils.deleteBookCache(book)
        
        // The book's pattern was set above, so the split uses fullPattern.
        val chapters = ChapterParser.getLocalTxtChapterList(book)
        
        // Renumbers the chapters so each chapter's index equals its position in the new list.
        chapters.forEachIndexed { index, chapter ->
            chapter.index = index
        }
        
        val chapterswrite = StringWriter()
        // The whole chapter list is serialized as one JSON string and kept in a single Chapter row
        // keyed by the book's uuid, not one row per chapter.
        fragment.gson.value.toJson(chapters, chapterswrite)
        val chapterinfo = chapterswrite.toString()
        val newRecord = arrayOf(Chapter().apply {
            bookUUID = book.uuid
            chapterjson = chapterinfo
        })
        db.chapterDao.insertOrUpdate(*newRecord)
        
        ChapterRepository.chapterList = chapters.toMutableList()
        ChapterRepository.chapterCount = chapters.size

        // Recalculate index based on currentPos
        var newIndex = 0
        var newOffset = 0
        
        // If no range contains currentPos, index and offset stay 0, which selects the start of the
        // first chapter.
        for (i in chapters.indices) {
            val s = chapters[i].start ?: 0L
            // A chapter runs up to the next chapter's start. The last chapter uses its own end, or
            // Long.MAX_VALUE when that is null. For example, with starts 0, 500 and 1200 and
            // currentPos 700, the result is index 1 with offset 200.
            val e = if (i + 1 < chapters.size) chapters[i+1].start ?: Long.MAX_VALUE else chapters[i].end ?: Long.MAX_VALUE
            if (currentPos >= s && currentPos < e) {
                newIndex = i
                newOffset = (currentPos - s).toInt()
                break
            }
        }
        
        ChapterRepository.curChapterIndex = newIndex
        ChapterRepository.curCharIndex = newOffset
        book.chapterIndex = newIndex
        book.chapterLocation = newOffset
        appDb.bookDao.update(book)

        // Listeners are notified only after the new index and offset are stored in both the
        // repository and the book.
        ChapterRepository.onChapterListChanged()
        return chapters.size
    }
}
