/*
 * Starts the category screen's work: three view-model jobs run SyncBookCatsCoroutine,
 * repairBookCatParents and UpdateBookCountsCoroutine with empty finally steps, then observe
 * suspends collecting category lists and applies each one to the fragment only while its view is
 * at least started.
 */
package com.mivavan.app.ui.bookcat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import androidx.lifecycle.withStarted
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope

class InitBookCatObserver(
    private val fragment: BookCatFragment
) {
    suspend fun observe(scope: CoroutineScope) {
        fragment.viewModel.launchInViewModelScope {
            SyncBookCatsCoroutine.run()
        }.onFinally {}
        fragment.viewModel.launchInViewModelScope {
            repairBookCatParents()
        }.onFinally {}
        fragment.viewModel.launchInViewModelScope {
            UpdateBookCountsCoroutine.run()
        }.onFinally {}

        // Category events get their own coroutine on the caller's scope because the bookCats
        // collect below keeps observe suspended.
        scope.launch {
            CollectCatEventsAction(fragment).run()
        }

        var hasCurCatName: Boolean = !fragment.curCatName.isNullOrEmpty()
        // Conflated buffering keeps only the latest category list when collection falls behind;
        // each list is shown once the view is started.
        fragment.viewModel.bookCats.buffer(capacity = Channel.CONFLATED).collect { allCats ->
            fragment.viewLifecycleOwner.lifecycle.withStarted {
                fragment.applyCategoryData(allCats, "")
            }
        }
    }
}
