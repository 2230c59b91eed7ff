/*
 * Adds reading time reported by MyPdfReadActivity to a record keyed by book uuid, date and hour of
 * day. The first report in a given hour inserts that record, and later reports in the same hour
 * add to its duration. The hour is taken from currentTime in the default time zone, so a span that
 * crosses an hour boundary is credited entirely to the later hour. Failures are only logged.
 */
package com.mivavan.app.ui.book.read

import android.provider.Settings
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.HourlyReadRecord
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun ReadTimeRecordCoroutine(currentTime: Long,
                                    activity: MyPdfReadActivity,
                                    readDuration: Long) {
    try {
        val calendar = Calendar.getInstance().apply { timeInMillis = currentTime }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = dateFormat.format(calendar.time)
        // HOUR_OF_DAY runs from 0 to 23. A time of 14:59 gives 14, and 15:00 gives 15, which is a
        // new bucket.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        val bookUuid = activity.bookUuid

        // 查询当前小时的记录是否存在
        val existingRecord = appDb.hourlyReadRecordDao.getRecord(
            bookUuid, dateStr, hour
        )

        // An existing row keeps its id. Only its duration grows, for example from 60 to 90 when
        // readDuration is 30, and its lastUpdated is set to currentTime.
        if (existingRecord != null) {
            // 更新现有记录
            val newDuration = existingRecord.readDuration + readDuration
            AppLogger.log("[READTIME] PDF更新记录: book=${activity.bookName}, date=$dateStr, hour=$hour, 原时长=${existingRecord.readDuration}s, +${readDuration}s = ${newDuration}s")
            appDb.hourlyReadRecordDao.updateReadDuration(
                existingRecord.id,
                newDuration,
                currentTime
            )
        } else {
            // 创建新记录
            AppLogger.log("[READTIME] PDF新建记录: book=${activity.bookName}, date=$dateStr, hour=$hour, 时长=${readDuration}s")
            // A missing row is created holding just this span. The device id is ANDROID_ID, or
            // "unknown" when that is null.
            val newRecord = HourlyReadRecord(
                bookUuid = bookUuid,
                bookName = activity.bookName,
                deviceId = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: "unknown",
                readDate = dateStr,
                readHour = hour,
                readDuration = readDuration,
                lastUpdated = currentTime
            )
            appDb.hourlyReadRecordDao.insert(newRecord)
        }
    } catch (e: Exception) {
        // Any exception is logged here and the span from this call is lost.
        AppLogger.log("[READTIME] PDF记录阅读时间失败: ${e.message}", e)
    }
}
