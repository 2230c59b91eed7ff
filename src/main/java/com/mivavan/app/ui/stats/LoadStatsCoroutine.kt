/*
 * Builds the book's "total" stats JSON on the IO dispatcher, then passes it into the web view's
 * updateBookStats function.
 */
package com.mivavan.app.ui.stats

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStatsCoroutine(private val fragment: OneStatFragment) {
    suspend fun run() {
        val jsonStats = withContext(Dispatchers.IO) {
            OneStatFragment.buildStatsJson(fragment, fragment.bookUuid, "total")
        }

        // The typeof guard skips the call if the page has not yet defined updateBookStats.
        fragment.binding.webView.evaluateJavascript(
            "if(typeof updateBookStats === 'function') { updateBookStats(${jsonStats}); }",
            null
        )
    }
}
