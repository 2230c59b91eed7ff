/*
 * Turns a book tap into the action picked at construction: opening it through DialogUtils or
 * sharing it off the main thread.
 */
package com.mivavan.app.ui.metadata

import androidx.lifecycle.lifecycleScope
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.DialogUtils

class BookClickListener(
    private val activity: BookMetadataActivity,
    private val action: Int,
) : (Book) -> Unit {
    override fun invoke(book: Book) {
        // 0 hands the book to DialogUtils; any other value runs ShareBookCoroutine on the IO dispatcher
        when (action) {
            0 -> {
                DialogUtils.openBook(activity, book.bookName, book.bookUrl, true)
            }
            else -> {
                // Tied to the activity's lifecycle, so sharing is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ShareBookCoroutine(book, activity)()
                }
            }
        }
    }
}
