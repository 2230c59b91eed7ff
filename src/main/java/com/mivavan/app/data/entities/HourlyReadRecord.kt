/*
 * Room row totalling the seconds one book was read in one hour slot. The unique index over
 * bookUuid, readDate and readHour is what enforces the one-row rule, so a second insert for the
 * same slot fails unless the insert asks to replace or ignore. The other indices cover lookups by
 * book, by date, by date with book, and by date with hour.
 */
package com.mivavan.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 小时制阅读记录：seconds read of one book in one hour (readHour 0-23) of one day (readDate
 * yyyy-MM-dd); at most one row per book, date and hour.
 */
@Entity(
    tableName = "HourlyReadRecord",
    indices = [
        Index(value = ["bookUuid", "readDate", "readHour"], unique = true),
        Index(value = ["bookUuid"]),
        Index(value = ["readDate"]),
        Index(value = ["readDate", "bookUuid"]),
        Index(value = ["readDate", "readHour"])
    ]
)
/**
 * Each defaultValue also writes the Kotlin default into the SQLite schema, so a row inserted
 * without one of these columns gets an empty string or 0 there.
 */
data class HourlyReadRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(defaultValue = "")
    var bookUuid: String = "",
    @ColumnInfo(defaultValue = "")
    var bookName: String = "",
    @ColumnInfo(defaultValue = "")
    var deviceId: String = "",
    @ColumnInfo(defaultValue = "")
    var readDate: String = "",
    @ColumnInfo(defaultValue = "0")
    var readHour: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var readDuration: Long = 0,     // 秒
    @ColumnInfo(defaultValue = "0")
    var lastUpdated: Long = 0
)
