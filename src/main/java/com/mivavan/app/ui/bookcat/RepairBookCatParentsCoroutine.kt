/*
 * Loads every BookCat and clears parentCatName where the parent is the category itself, names no
 * existing category, or leads through a chain that loops. Only changed rows are written back, in a
 * single update call.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

internal suspend fun repairBookCatParents() {
    val catsList = appDb.bookCatDao.getAll()
    if (catsList.isEmpty()) return
    val catsByName = catsList.associateBy { it.catName }.toMutableMap()
    // parentMap is edited as repairs happen, so a parent cleared earlier cuts short the chain
    // walks for later categories.
    val parentMap = catsList.associate { it.catName to it.parentCatName }.toMutableMap()

    val cyclesToFix = mutableListOf<BookCat>()
    for (cat in catsList) {
        val parentName = cat.parentCatName
        var invalid = false
        if (parentName != null && parentName == cat.catName) invalid = true
        if (!invalid && parentName != null && !catsByName.containsKey(parentName)) {
            invalid = true
        }
        if (!invalid && parentName != null) {
            val visited = HashSet<String>()
            var cur: String? = parentName
            // Example with A→B and B→A: the walk from A's parent B reaches A, so A is cut. B's
            // walk then stops at A, whose parent is now null, so B keeps A.
            while (cur != null) {
                // A repeated name means a loop above this category that does not pass through it,
                // and that also clears this parent.
                if (!visited.add(cur)) {
                    invalid = true
                    break
                }
                if (cur == cat.catName) {
                    invalid = true
                    break
                }
                cur = parentMap[cur]
            }
        }
        if (invalid) {
            cat.parentCatName = null
            parentMap[cat.catName] = null
            cyclesToFix.add(cat)
        }
    }
    if (cyclesToFix.isNotEmpty()) {
        appDb.bookCatDao.update(*cyclesToFix.toTypedArray())
    }
}
