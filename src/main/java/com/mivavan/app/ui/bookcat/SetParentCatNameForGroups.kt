/*
 * Sets each listed category's parent to targetGroupName and saves each row separately; an empty
 * target name stores null as the parent.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

class SetParentCatNameForGroups(
    private val groups: List<BookCat>,
    private val targetGroupName: String
) {
    suspend fun run() {
        for(cat in groups){
            cat.parentCatName = if(targetGroupName.isEmpty()) null else targetGroupName
            appDb.bookCatDao.update(cat)
        }
    }
}
