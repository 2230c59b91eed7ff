/*
 * Assigns every listed book to targetGroupName and saves each one separately; unlike
 * SetParentCatNameForGroups, an empty name is stored as is.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book

class UpdateBooksCatNameAction(
    private val books: List<Book>,
    private val targetGroupName: String
) {
    suspend fun run() {
        for(book in books){
            book.catName = targetGroupName
            appDb.bookDao.update(book)
        }
    }
}
