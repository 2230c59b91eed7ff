/*
 * Writes a changed status or reading progress back through the view model. Kind 0 casts the value
 * to Int and stores it as status, and any other kind casts it to Double for progress.
 */
package com.mivavan.app.ui.metadata

import com.mivavan.app.data.entities.Book

class BookUpdateHandler(
    private val viewModel: BookMetadataViewModel,
    private val book: Book,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type throws ClassCastException here, and the same happens
                // at the Double cast.
                val rating = value as Int
                val uuid = book.uuid
                val currentBook = viewModel.bookState.value
                // The save happens only while the current state holds a book with this handler's
                // uuid, so a null state or another book saves nothing.
                if (currentBook != null && currentBook.uuid == uuid) {
                    viewModel.saveBook(currentBook.copy(status = rating))
                }
            }
            else -> {
                val progress = value as Double
                val uuid = book.uuid
                val currentBook = viewModel.bookState.value
                if (currentBook != null && currentBook.uuid == uuid) {
                    viewModel.saveBook(currentBook.copy(progress = progress))
                }
            }
        }
    }
}
