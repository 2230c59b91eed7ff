/*
 * Tells whether catName may be placed under targetGroupName by walking up the parents from the
 * target. It returns false if catName is met and true at a root, an unknown category or a null
 * target.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb

internal class CheckCircularParentCoroutine(private val catName: String, private val targetGroupName: String?) {
    suspend operator fun invoke(): Boolean {
        if (catName == targetGroupName) return false
        var parent = targetGroupName
        while (parent != null) {
            if (parent == catName) return false
            val cat = appDb.bookCatDao.getByName(parent)
            parent = if (cat != null) cat.parentCatName else null
        }
        return true
    }
}
