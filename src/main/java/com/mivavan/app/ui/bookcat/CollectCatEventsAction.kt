/*
 * Reveals in the fragment the category named by each view-model category event, handling events
 * one at a time.
 */
package com.mivavan.app.ui.bookcat

class CollectCatEventsAction(
    private val fragment: BookCatFragment
) {
    suspend fun run() {
        fragment.viewModel.catEvents.collect { event ->
            ResolveCategoryPathAction(fragment, event.catName).run()
        }
    }
}
