/*
 * Renames category oldName to newName and does nothing when no such row exists; parent links and
 * books using the old name are updated before the row itself.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb

class RenameCategoryAction(
    private val oldName: String,
    private val newName: String
) {
    suspend fun run() {
        val cat = appDb.bookCatDao.getByName(oldName)
            ?: return
        appDb.bookCatDao.updateParentCatName(oldName, newName)
        appDb.bookDao.updateCatName(oldName, newName)
        cat.catName = newName
        appDb.bookCatDao.update(cat)
    }
}
