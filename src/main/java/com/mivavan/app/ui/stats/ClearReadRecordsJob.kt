/*
 * Deletes this book's hourly read records on the IO dispatcher, then shows a toast and reloads the
 * stats.
 */
package com.mivavan.app.ui.stats

import android.widget.Toast
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearReadRecordsJob(private val fragment: OneStatFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            com.mivavan.app.data.appDb.hourlyReadRecordDao.deleteByBookUuid(fragment.bookUuid)
        }
        fragment.requireContext().showToast("阅读记录已清理", Toast.LENGTH_SHORT)
        // The reload starts only after the delete has returned, so the page shows the records as
        // removed.
        OneStatFragment.loadStats(fragment)
    }
}
