package com.mivavan.app.ui.bookcat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

class InitBookCatObserver(
    private val fragment: BookCatFragment
) {
    suspend fun observe(scope: CoroutineScope) {
        fragment.viewModel.execute {
            InitCategoriesCoroutine().run()
        }.onFinally {}
        fragment.viewModel.execute {
            RepairBookCatParentsCoroutine().run()
        }.onFinally {}
        fragment.viewModel.execute {
            LoadAuthorsCoroutine().run()
        }.onFinally {}

        // Event collection runs in its own coroutine, so it does not block the flow collection
        // below.
        scope.launch {
            CollectCatEventsAction(fragment).run()
        }

        var firstConsumed = true
        // Only whether a filter name is set is recorded; the value is not used below.
        var hasCurCatName: Boolean = !fragment.currentCatFilterName.isNullOrEmpty()
        // Conflated buffering keeps only the latest category list when collection falls behind;
        // only the first emission is applied.
        fragment.viewModel.allCatsFlow.buffer(capacity = Channel.CONFLATED).collect { allCats ->
            if (firstConsumed) {
                fragment.applyCategoryData(allCats, "")
                firstConsumed = false
            }
        }
    }
}
