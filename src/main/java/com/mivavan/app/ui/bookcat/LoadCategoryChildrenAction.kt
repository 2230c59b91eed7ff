/*
 * Launches a view-model job that adds a category named catName through AddBookCatCoroutine,
 * passing parentGroup's name as the parent, or null when parentGroup is null; the finally callback
 * is empty.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope

import com.mivavan.app.data.entities.BookCat

class LoadCategoryChildrenAction(
    private val fragment: BookCatFragment,
    private val catName: String,
    private val parentGroup: BookCat?
) {
    suspend fun run() {
        val parentCatName = parentGroup?.catName
        val onFinally: () -> Unit = {}
        fragment.viewModel.launchInViewModelScope {
            AddBookCatCoroutine(catName, parentCatName)()
        }.onFinally {
            onFinally.invoke()
        }
    }
}
