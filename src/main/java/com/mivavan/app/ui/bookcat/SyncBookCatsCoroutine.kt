package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

/** Adds a category row for every category name used by books but not yet stored. */
object SyncBookCatsCoroutine {
    suspend fun run() {
        val allBookCats: List<String> = appDb.bookDao.getAllCatNames()
        // Stored names go into a set so that each membership check below is constant-time.
        val existingBookCats: Set<String> = appDb.bookCatDao.getAllCatNames().toSet()
        val missingCats: List<String> = allBookCats.filter { it !in existingBookCats }
        // Only missing names are inserted, so running this again adds nothing new.
        missingCats.forEach { catName ->
            appDb.bookCatDao.insert(BookCat(catName = catName))
        }
    }
}
