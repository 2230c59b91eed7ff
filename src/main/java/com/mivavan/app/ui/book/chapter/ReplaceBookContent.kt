/*
 * Writes new text over the current book's file, caches it as ChapterRepository.fullText and
 * deletes that book's saved chapter record.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.appDb
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.FileUtils

class ReplaceBookContent(private val content: String) {
    suspend fun invoke(): Book? {
        // If no book is current, it returns null and writes nothing.
        val book = ChapterRepository.curBook ?: return null
        val filePath = book.bookUrl
        val charset = book.charset!!
        FileUtils.writeText(filePath, content, charset)
        ChapterRepository.fullText = content
        appDb.chapterDao.delete(book.uuid)
        return book
    }
}
