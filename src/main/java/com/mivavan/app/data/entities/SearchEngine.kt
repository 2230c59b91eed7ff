/*
 * Room entity for a search engine entry; the unique index permits only one row per engineUUID
 * value.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 搜索引擎
 */
@Entity(tableName = "SearchEngine",
    indices = [Index(value = ["engineUUID"], unique = true)]
)
/**
 * isHomePage and enable are Int columns, not Boolean; an id of 0 makes Room assign the key.
 */
data class SearchEngine(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val isHomePage: Int = 0,                // 是否主页
    val enable: Int = 0,
    val engineName: String? = null,
    val engineUUID: String = "",
    val engineUrl: String? = null,
    val engineDesc: String? = null,
    val engineIcon: String? =null,         // 图标
    val lastOpenTime: String? = null,      // 最后打开时间
    val appendExt: String? = null,
    val encoding: String? = null,          // 编码
    val orderId: Int = 0,
)
