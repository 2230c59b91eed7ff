/*
 * Sets the activity's hasBookmark flag to whether a bookmark is stored at this chapter and
 * location of the book.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book

suspend fun bookMarkCheckCoroutine(
    book: Book,
    chapterIndex: Int,
    location: Int,
    activity: ReadBookActivity
) {
    val existing = appDb.bookMarkDao.getByPosition(book.uuid, chapterIndex, location)
    activity.hasBookmark = existing != null
}
