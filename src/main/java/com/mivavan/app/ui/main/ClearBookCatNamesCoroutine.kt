/*
 * On the IO dispatcher, every group from collectCategoryTree has its books' category name set to
 * empty and is then deleted, so the books stay. loadBooksData runs afterwards on the caller's
 * context.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清洗 多本书+多分组
 */
suspend fun MainActivity.clearBookCatNamesCoroutine(groups: List<BookCat>) {
        withContext(Dispatchers.IO) {
            // 收集所有待清洗的分组
            val allGroups = collectCategoryTree(groups)

            // 依次清洗每个分组及其中的书籍
            allGroups.forEach { cat ->
                appDb.bookDao.updateCatName(cat.catName, "")
                appDb.bookCatDao.delete(cat)
            }
        }
    loadBooksData()
}
