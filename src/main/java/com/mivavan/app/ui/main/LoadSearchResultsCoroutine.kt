/*
 * Searches categories and books for searchText, either globally or within currentCatName, and
 * shows the categories followed by the books in the recycler view. Both the success path and the
 * failure path finish the refresh layout.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.drake.brv.utils.models
import com.mivavan.app.data.appDb
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first

/**
 * 加载或刷新搜索结果。
 *
 * 包含了异常捕获以及列表的合并填充。
 */
suspend fun MainActivity.loadSearchResultsCoroutine() {
    try {
        val catResults = ArrayList<BookCat>()
        val bookResults = ArrayList<Book>()

        // A null or empty category name means a global search, and flowSearch is read once by
        // taking its first emission.
        if (currentCatName == null || currentCatName!!.isEmpty()) {
            catResults.addAll(appDb.bookCatDao.search(searchText).orEmpty())
            bookResults.addAll(appDb.bookDao.flowSearch(searchText).conflate().first().orEmpty())
        } else {
            searchInCategoryRecursive(
                currentCatName!!, searchText, catResults, bookResults
            )
        }

        pendingBooks.clear()
        pendingBooks.addAll(catResults)
        pendingBooks.addAll(bookResults)

        binding.recyclerView.models = pendingBooks

        binding.refreshLayout.finish()
    } catch (e: Exception) {
        e.printStackTrace()
        binding.refreshLayout.finish()
    }
}
