package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book

/**
 * UpdateBookTask writes the book entity back to the database.
 */
class UpdateBookTask(private val book: Book) {
    /**
     * Runs synchronously. The shown caller wraps it in withContext(Dispatchers.IO).
     */
    fun run() {
        appDb.bookDao.update(book)
    }
}
