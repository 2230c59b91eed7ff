/*
 * Moves the current selection into cat. Selected books take cat.catName as their category, and
 * selected categories are re-parented under it unless splitMovableCats rejects them. Then the
 * bookshelf refresh event is posted and the view is dismissed.
 */
package com.mivavan.app.ui.bookcat

import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat

internal suspend fun BookCatFragment.moveSelectedToCat(cat: BookCat) {
    val bookIds = mutableListOf<Book>()
    val groupIds = mutableListOf<BookCat>()
    // A null selection leaves both lists empty, so only the event post and dismiss run. Items that
    // are neither Book nor BookCat are skipped.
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
    val (safeGroupIds, invalidGroups) = viewModel.splitMovableCats(groupIds, cat.catName)
    // Rejected categories are only reported with a toast, and the movable ones still proceed.
    if (invalidGroups.isNotEmpty()) {
        Toast.makeText(requireContext(), "存在无法移动的分类，已跳过", Toast.LENGTH_SHORT).show()
    }

    if (bookIds.isNotEmpty()) {
        viewModel.updateBooksCatName(bookIds, cat.catName)
    }
    if (safeGroupIds.isNotEmpty()) {
        viewModel.setParentCatNameForGroups(safeGroupIds, cat.catName)
    }
    // Posted even when nothing was updated.
    LiveEventBus.get<String>("upBookshelf").post("")
    dismissOrFinish()
}
