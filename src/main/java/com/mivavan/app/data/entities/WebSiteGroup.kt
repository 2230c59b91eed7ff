package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A repeated groupUUID breaks the unique index.
 */
@Entity(
    tableName = "WebSiteGroup",
    indices = [Index(value = ["groupUUID"], unique = true)]
)
data class WebSiteGroup(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val hasChild: Int = 0,
    val enable: Int = 0,
    val groupName: String? = null,
    val groupUUID: String = "",
    val parentGroupName: String? = null,
    val webSiteCount: Int = 0,
    val lastOpenTime: String? = null,
    val orderId: Int = 0
)
