/*
 * Builds the target category's ancestor names from the database and hands them, on the main
 * thread, to ShowParentPathAction.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveCategoryPathAction(
    private val fragment: BookCatFragment,
    private val targetCatName: String
) {
    suspend fun run() {
        // Collect the ancestors of the target, root first
        val pathList = mutableListOf<String>()
        var curCat = appDb.bookCatDao.getByName(targetCatName)
        // The walk stops at a category with no parent or one that is not found, so an unknown
        // target yields an empty path.
        while(curCat?.parentCatName != null) {
            // Inserting at index 0 reverses the upward walk: for C with parent B, whose parent is
            // A, the list becomes [A, B].
            pathList.add(0, curCat.parentCatName!!)
            curCat = appDb.bookCatDao.getByName(curCat.parentCatName!!)
        }
        withContext(Dispatchers.Main) {
            ShowParentPathAction(fragment, pathList, targetCatName).run()
        }
    }
}
