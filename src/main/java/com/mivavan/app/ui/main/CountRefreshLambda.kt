/*
 * Reads the total read time in seconds on the IO dispatcher, treating a null total as 0, then
 * writes it as hours with at most one decimal into the menu's totalReadTime text back on the
 * caller's dispatcher.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DecimalFormat

/**
 * 在后台读取累计阅读时长，并以小时显示到书架菜单。
 */
class CountRefreshLambda(private val fragment: BookshelfMenuFragment) {

    suspend operator fun invoke() {

        val totalReadTimeSeconds = withContext(Dispatchers.IO) {
            TotalReadTimeLoader().invoke()
        }

        // For example, 5400 seconds becomes 1.5 and shows "1.5小时", while 7200 seconds shows "2小时"
        // because the pattern drops a zero fraction.
        val totalReadHours = totalReadTimeSeconds.toDouble() / 3600.0
        val df = DecimalFormat("0.#")
        val formatted = df.format(totalReadHours)
        val readTimeText = formatted + "小时"
        fragment.binding.totalReadTime.text = readTimeText
    }
    private class TotalReadTimeLoader {
        suspend operator fun invoke(): Long {
            val db = appDb
            val rawTotal = db.hourlyReadRecordDao.getTotalReadTime()
            return rawTotal ?: 0L
        }
    }
}
