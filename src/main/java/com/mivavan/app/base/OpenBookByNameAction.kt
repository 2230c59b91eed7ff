/*
 * Looks up the book by name in appDb, then opens the URL as a PDF on the main thread, passing the
 * book's uuid if one is found.
 */
package com.mivavan.app.base

import android.content.Context
import com.mivavan.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openBookByName(bookName: String, context: Context, bookUrl: String) {
    val book = appDb.bookDao.getBookByName(bookName)
    withContext(Dispatchers.Main) {
        openBookPdf(context, bookUrl, bookName, book?.uuid ?: "")
    }
}
