/*
 * Room entity for a reading list, stored in table ReadList, with listUUID unique across rows.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 阅读列表
 */
@Entity(tableName = "ReadList",
    indices = [Index(value = ["listUUID"], unique = true)]
)
/**
 * An id of 0 tells Room to generate one on insert.
 */
data class ReadList (
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val enable: Int = 0,
    val listName: String? = null,
    val listUUID: String = "",
    val listDesc: String? = null,
    val coverImg: String? = null,          // 封面图片
    val orderId: Int = 0,
)
