/*
 * Maps a list item to a string key: books by URL, groups by category id, and anything else by hash
 * code, each with its own prefix.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import app.ui.overlay.SelectionHelper
import callback.IntCallback

class MixedTypeIdentifierFunction(private val receiver: SelectionHelper) : IntCallback {
    override fun invoke(data: Any?): String {
        return when (data) {
            is Book -> "book_${data.bookUrl}"
            is BookCat -> "group_${data.catId}"
            else -> "unknown_${data.hashCode()}"
        }
    }
}
