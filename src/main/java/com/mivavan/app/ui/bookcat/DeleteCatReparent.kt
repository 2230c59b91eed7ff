/*
 * Moves a category's subcategories and books up to its parent, then deletes the category.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat

/**
 * 分类管理操作
 */
object DeleteCatReparent {

  /**
   * 将该分类的所有子分类和书籍移到上级，然后删除
   */
  fun reparent(curCat: BookCat) {
    appDb.bookCatDao.getSubCatsByCatName(curCat.catName).forEach { subCat ->
      subCat.parentCatName = curCat.parentCatName
      appDb.bookCatDao.update(subCat)
    }
    // Books take the parent name, or an empty string when the parent is null; the subcategories
    // above take the parent name as it is, null included.
    appDb.bookDao.getBooksByCatName(curCat.catName)?.forEach { book ->
      book.catName = curCat.parentCatName ?: ""
      appDb.bookDao.update(book)
    }
    appDb.bookCatDao.delete(curCat)
  }
}
