/*
 * Holds the loaded book and its counters as state flows and turns edits into saves. Each edit
 * first checks that it targets the currently loaded book, builds a changed copy and hands it to
 * saveBook, which writes it in a view model coroutine; renaming goes to a background coroutine
 * instead.
 */
package com.mivavan.app.ui.metadata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookMetadataViewModel(application: Application) : AndroidViewModel(application) {
    val bookState = MutableStateFlow<Book?>(null)
    val book: StateFlow<Book?> = bookState.asStateFlow()

    /**
     * Unlike the other states, the item list has no read-only view.
     */
    val itemsState = MutableStateFlow<List<Any>>(emptyList())

    val countState = MutableStateFlow(0)
    val countFlow: StateFlow<Int> = countState.asStateFlow()

    val progressState = MutableStateFlow(0)
    val progressFlow: StateFlow<Int> = progressState.asStateFlow()

    val sizeState = MutableStateFlow(0L)
    val sizeFlow: StateFlow<Long> = sizeState.asStateFlow()

    fun saveBook(updatedBook: Book) {
        viewModelScope.launch {
            UpdateBookCoroutine(this@BookMetadataViewModel, updatedBook)()
        }
    }

    // Renaming runs in the background; other fields are saved directly and an empty value clears them.
    fun updateField(bookUuid: String, field: MetadataField, value: String) {
        val current = bookState.value ?: return
        // A stale edit for another book is dropped.
        if (current.uuid != bookUuid) return

        val updated = when (field) {
            MetadataField.BOOK_NAME -> {
                val trimmed = value.trim()
                // Blank or unchanged names are ignored; " A " trims to "A", so it is skipped when
                // the book is already named A.
                if (trimmed.isEmpty() || trimmed == current.bookName) return
                viewModelScope.launch(Dispatchers.IO) {
                    RenameBookCoroutine(current, trimmed, this@BookMetadataViewModel)()
                }
                // Returns early so the rename path never reaches saveBook below.
                return
            }
            // An empty string becomes null, clearing the field; whitespace is kept as is.
            MetadataField.SHORT_NAME -> current.copy(bookShortName = value.takeIf { it.isNotEmpty() })
            MetadataField.AUTHOR -> current.copy(author = value.takeIf { it.isNotEmpty() })
            MetadataField.TAGS -> current.copy(tags = value.takeIf { it.isNotEmpty() })
            MetadataField.DESCRIPTION -> current.copy(bookDesc = value.takeIf { it.isNotEmpty() })
            MetadataField.COMMENT -> current.copy(comment = value.takeIf { it.isNotEmpty() })
        }
        saveBook(updated)
    }

    /** Reading state 1 (未读), 2 (在读) or 3 (读完) of the loaded book. */
    fun updateReadingState(book: Book, status: Int) {
        BookUpdateHandler(this, book, 0).invoke(status)
    }

    /** Star rating of the loaded book. */
    fun updateRating(book: Book, star: Int) {
        val current = bookState.value ?: return
        if (current.uuid != book.uuid) return
        // The rating is stored as a double, so 4 stars become 4.0.
        saveBook(current.copy(star = star.toDouble()))
    }
}
