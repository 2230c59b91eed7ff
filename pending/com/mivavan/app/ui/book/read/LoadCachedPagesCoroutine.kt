/*
 * Lists the chapter names of an EPUB or Mobi-family book that count as cached. Other books, or a
 * failure outside the per-chapter loop, give an empty list.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.app.help.book.BookUriHelper
import content.BookContentHelper

// 加载是否缓存
suspend fun loadCachedPages(book: Book): List<String> {
    val cachedPages = mutableListOf<String>()

    try {
        val isNeedProcess = BookUriHelper.isEpub(book) || BookUriHelper.isMobiFamily(book)
        if (!isNeedProcess) return emptyList()

        val chapterNames = synchronized(BookContentHelper.textChapters) {
            BookContentHelper.getChapterList(BookContentHelper.textChapters.getChapterContent(book))
        }

        chapterNames.forEach { chapterName ->
            try {
                val cacheFile = BookCacheUtils.getImageCacheFile(book, chapterName)
                // An existing cache file counts only at 5120 bytes or more; a 4000-byte file fails
                // without probing the stream. An absent file falls back to one read of up to 5120
                // bytes, and a null stream counts as false.
                val isCached = if (cacheFile.exists()) {
                    cacheFile.length() >= 5 * 1024
                } else {
                    BookContentHelper.textChapters.openChapterStream(book, chapterName)?.use {
                        it.read(ByteArray(5 * 1024)) >= 5 * 1024
                    } ?: false
                }
                if (isCached) cachedPages.add(chapterName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cachedPages
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return emptyList()
}
