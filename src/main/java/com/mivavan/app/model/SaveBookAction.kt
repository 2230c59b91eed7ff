/*
 * Callable that calls save on the book it was constructed with.
 */
package com.mivavan.app.model

import com.mivavan.app.data.entities.Book

class SaveBookAction(
    private val book: Book
) : Function0<Unit> {

    override operator fun invoke() {
        book.save()
    }
}
