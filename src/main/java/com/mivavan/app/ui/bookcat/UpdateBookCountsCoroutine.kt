/*
 * Tallies books per category name in memory from one full read of each table, then writes back
 * only the categories whose stored count differs.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat

/** Recounts the books of every category and stores the counts that changed. */
object UpdateBookCountsCoroutine {
    suspend fun run() {
        val currentCategories: List<BookCat> = appDb.bookCatDao.getAll()
        val allBooks: List<Book> = appDb.bookDao.getAll()
        
        val bookCountMap = mutableMapOf<String, Int>()
        allBooks.forEach { book ->
            val name = book.catName ?: ""
            bookCountMap[name] = (bookCountMap[name] ?: 0) + 1
        }
        
        val updateBatch = mutableListOf<BookCat>()
        currentCategories.forEach { cat ->
            val newCount = bookCountMap[cat.catName] ?: 0
            if (cat.bookCount != newCount) {
                cat.bookCount = newCount
                updateBatch.add(cat)
            }
        }
        
        // The update runs once for the whole batch, and not at all when no count changed.
        if (updateBatch.isNotEmpty()) {
            appDb.bookCatDao.update(*updateBatch.toTypedArray())
        }
    }
}
