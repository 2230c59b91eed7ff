/*
 * Defines the Room table WebSite, one row per site, with each switch stored as an Int column.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A repeated siteUUID breaks the unique index.
 */
@Entity(
    tableName = "WebSite",
    indices = [Index(value = ["siteUUID"], unique = true)]
)
/**
 * An id left at 0 lets Room assign one on insert.
 */
data class WebSite(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val isHomePage: Int = 0,
    val enable: Int = 0,
    val hideWebImages: Int = 0,
    val disableWebCSS: Int = 0,
    val disableWebJS: Int = 0,
    val siteName: String? = null,
    val siteUUID: String = "",
    val groupUUID: String? = null,
    val siteUrl: String? = null,
    val siteDesc: String? = null,
    val siteIcon: String? = null,
    val lastOpenTime: String? = null,
    val agentType: Int = 0,
    val orderId: Int = 0,
    val insertJS: String? = null
)
