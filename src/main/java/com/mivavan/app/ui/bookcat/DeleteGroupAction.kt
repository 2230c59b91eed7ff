/*
 * Launches a view-model job that hands the category to DeleteCatReparent.reparent, then runs an
 * empty callback through RunFinallySuspendLambda once the job's finally step fires.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope

import com.mivavan.app.data.entities.BookCat

class DeleteGroupAction(
    private val fragment: BookCatFragment,
    private val cat: BookCat
) {
    suspend fun run() {
        val onFinally: () -> Unit = {}
        fragment.viewModel.launchInViewModelScope {
            DeleteCatReparent.reparent(cat)
        }.onFinally {
            RunFinallySuspendLambda(onFinally).run()
        }
    }
}
