/*
 * Adapts a one-book callback into a string listener: every call passes the stored book and ignores
 * the string.
 */
package com.mivavan.app.ui.metadata

import com.mivavan.app.data.entities.Book

class BookActionCallback(
    private val callback: (Book) -> Unit,
    private val book: Book,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> callback.invoke(book)
            else -> callback.invoke(book)
        }
    }
}
