/*
 * Waits 300 ms, then runs the activity's search with the captured text, unless the given scope was
 * cancelled during the wait.
 */
package com.mivavan.app.ui.book.import_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DebouncedSearch(
    private val activity: ImportBookActivity,
    private val newText: String
)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(300)
        if (scope.isActive) {
            activity.search(newText)
        }
    }
}
