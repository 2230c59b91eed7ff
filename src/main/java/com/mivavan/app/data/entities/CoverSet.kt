package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 封面套装：uuid is unique; folderName groups sets, an empty or null one is a root set.
 */
@Entity(tableName = "CoverSet", indices = [Index(value = ["uuid"], unique = true)])
data class CoverSet(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val uuid: String = "",
    val folderName: String? = null,
    val titleAlign: String? = null,   // 标题对齐方式
    val orderId: Int = 0
)
