/*
 * Renames a book category from oldName to text by passing both names to updateParentCatName and
 * updateCatName, then saves the category record itself and refreshes the list on the main thread.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCatNameAction(
    private val oldName: String,
    private val text: String,
    private val model: BookCat,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        appDb.bookCatDao.updateParentCatName(oldName, text)
        appDb.bookDao.updateCatName(oldName, text)
        // model is changed before update so that the saved row carries the new name.
        model.catName = text
        appDb.bookCatDao.update(model)
        withContext(Dispatchers.Main) {
            activity.selectionHelper.selectAll(false)
            activity.selectionHelper.adapter.notifyDataSetChanged()
            activity.loadBooksData()
        }
    }
}
