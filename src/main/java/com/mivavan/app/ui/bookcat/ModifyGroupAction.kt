/*
 * Launches a view-model job that hands the category to DeleteCategory.deleteCategory, then invokes
 * an empty callback when the job's finally step runs.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope

import com.mivavan.app.data.entities.BookCat

class ModifyGroupAction(
    private val fragment: BookCatFragment,
    private val cat: BookCat
) {
    suspend fun run() {
        val onFinally: () -> Unit = {}
        fragment.viewModel.launchInViewModelScope {
            DeleteCategory.deleteCategory(cat)
        }.onFinally {
            onFinally.invoke()
        }
    }
}
