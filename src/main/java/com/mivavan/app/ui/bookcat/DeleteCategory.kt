/*
 * Removes a category along with everything below it, and clears the catName of every book in those
 * categories.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

/**
 * 分类删除辅助
 */
object DeleteCategory {

    /**
     * 递归删除分类树，分类下的书籍改为未分类
     */
    fun deleteCatTree(catName: String) {
        // Children are handled first, so for a chain A → B → C the rows are deleted in the order
        // C, B, A.
        appDb.bookCatDao.getSubCatsByCatName(catName).forEach { subCat ->
            deleteCatTree(subCat.catName)
        }
        val catBooks = appDb.bookDao.getBooksByCatName(catName)
        catBooks?.forEach { book ->
            book.catName = ""
            appDb.bookDao.update(book)
        }
        // The row is looked up again by name and deleted only if it is found.
        appDb.bookCatDao.getByName(catName)?.let { appDb.bookCatDao.delete(it) }
    }

    /**
     * 删除分类及其全部子分类
     */
    fun deleteCategory(curCat: BookCat) {
        deleteCatTree(curCat.catName)
    }
}
