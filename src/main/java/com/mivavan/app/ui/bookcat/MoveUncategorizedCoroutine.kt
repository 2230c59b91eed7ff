/*
 * Clears membership for the current selection. Books get an empty category name and categories an
 * empty parent name. Unlike a move into a category, no movability check runs. Then the bookshelf
 * refresh is posted and the view dismissed.
 */
package com.mivavan.app.ui.bookcat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat

internal suspend fun BookCatFragment.moveUncategorized() {
    val bookIds = mutableListOf<Book>()
    val groupIds = mutableListOf<BookCat>()
    // A null selection skips both updates but still posts and dismisses.
    selectedItems?.forEach {
        when (it) {
            is Book -> {
                bookIds.add(it)
            }

            is BookCat -> {
                groupIds.add(it)
            }
        }
    }

    if (bookIds.isNotEmpty()) {
        viewModel.updateBooksCatName(bookIds, "")
    }

    if (groupIds.isNotEmpty()) {
        viewModel.setParentCatNameForGroups(groupIds, "")
    }
    LiveEventBus.get<String>("upBookshelf").post("")
    dismissOrFinish()
}
