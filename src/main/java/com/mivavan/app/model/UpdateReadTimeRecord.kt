/*
 * Measures the seconds since ChapterRepository.readStartTime, restarts that clock, and adds the
 * span to a database record keyed by book, date and hour. The call ends without writing when the
 * span is under ten seconds, the read-record setting is off, or there is no current book. If a row
 * for the same book, date and hour exists, its duration grows. Otherwise a new row with the
 * device's Android ID is inserted.
 */
package com.mivavan.app.model

import android.provider.Settings
import appcontext.AppContextProvider
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.HourlyReadRecord
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpdateReadTimeRecord(
    private val callerInfo: String
) {
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        // Integer division drops the milliseconds, so 9,999 ms gives 9 s and is ignored below.
        val readDuration = (now - ChapterRepository.readStartTime) / 1000

        AppLogger.log("[READTIME] upReadTime() called from: $callerInfo, readDuration=${readDuration}s, book=${ChapterRepository.curBook?.bookName}")

        // The clock restarts before any early return, so short, disabled or bookless spans are
        // discarded rather than carried into the next call.
        ChapterRepository.readStartTime = now

        // 只在阅读时长>=10秒时记录
        if (readDuration < 10) {
            AppLogger.log("[READTIME] 忽略: 时长<10秒 (${readDuration}s)")
            return
        }

        // 检查是否开启阅读记录
        val context = AppContextProvider.getContext()
        val enableReadRecord: Boolean = com.bumptech.glide.c.O(
            context,
            "enableReadRecord",
            true
        )
        if (!enableReadRecord) {
            AppLogger.log("[READTIME] 忽略: enableReadRecord=false")
            return
        }

        val book = ChapterRepository.curBook ?: run {
            AppLogger.log("[READTIME] 忽略: book为null")
            return
        }

        // 获取当前日期和小时
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val dateString = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(calendar.time)
        // The date and the hour (0–23, local time) come from the same instant, so they always
        // agree.
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)

        val database = appDb
        val recordDao = database.hourlyReadRecordDao

        val bookUuid = book.uuid
        // A span that crosses an hour boundary is credited entirely to the hour containing now.
        val existingRecord = recordDao.getRecordByBookAndHour(
            bookUuid,
            dateString,
            hourOfDay
        )

        if (existingRecord != null) {
            val originalDuration = existingRecord.readDuration

            // 同一小时内，累加时长
            val newDuration = originalDuration + readDuration
            AppLogger.log("[READTIME] 更新记录: book=${book.bookName}, date=$dateString, hour=$hourOfDay, 原时长=${originalDuration}s, +${readDuration}s = ${newDuration}s")
            recordDao.updateReadDuration(
                existingRecord.id,
                newDuration,
                now
            )
        } else {
            AppLogger.log("[READTIME] 新建记录: book=${book.bookName}, date=$dateString, hour=$hourOfDay, 时长=${readDuration}s")
            // 创建新记录
            val record = HourlyReadRecord(
                bookUuid = book.uuid,
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown",
                bookName = book.bookName,
                readDate = dateString,
                readHour = hourOfDay,
                readDuration = readDuration,
                lastUpdated = now
            )
            recordDao.insert(record)
        }
    }
}
