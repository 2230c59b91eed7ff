package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 网页浏览历史
 */
@Entity(tableName = "WebHistory")
data class WebHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /**
     * 网站名称
     */
    val siteName: String? = null,

    /**
     * 网站地址
     */
    val siteUrl: String? = null,

    /**
     * 最后打开时间
     */
    val lastOpenTime: String? = null
)
