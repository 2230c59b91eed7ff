/*
 * Inserts one category row with the given name and optional parent name through the database's
 * category DAO when invoked.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

internal class AddBookCatCoroutine(private val catName: String, private val parentCatName: String?) {
    suspend operator fun invoke() {
        appDb.bookCatDao.insert(BookCat(catName = catName, parentCatName = parentCatName))
    }
}
