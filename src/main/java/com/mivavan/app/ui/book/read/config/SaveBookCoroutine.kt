/*
 * A suspending block for a coroutine builder that calls save on the book it was built with.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.CoroutineScope

class SaveBookCoroutine(private val book: Book) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        book.save()
    }
}
