/*
 * Deletes a book's hourly reading records for one date on the IO dispatcher, then shows a toast
 * naming that date and reloads the fragment's stats.
 */
package com.mivavan.app.ui.stats

import com.mivavan.app.data.appDb
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsLoadTask(
    private val fragment: OneStatFragment,
    private val date: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            appDb.hourlyReadRecordDao
                .deleteByBookAndDate(fragment.bookUuid, date)
        }

        fragment.requireContext().showToast("已删除 $date 的阅读记录")
        fragment.loadStats()
    }
}
