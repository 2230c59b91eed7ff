package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 阅读列表项目-书籍
 */
@Entity(tableName = "ReadListItem")
data class ReadListItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val enable: Int = 0,
    val bookName: String = "",
    val bookAuthor: String? = null,
    val listUUID: String = "",
    val itemUUID: String? = null,
    val bookUUID: String? = null,
    val bookStar: Int = 0,                  // 星级
    val bookDesc: String? = null,          // 书籍描述
    val coverImage: String? = null,        // 封面图片
    val lastOpenTime: String? = null,      // 最后打开时间
    val totalWordCount: Int? = 0,          // 总字数

    val bookTags: String? = null,         // 书籍标签
    val orderId: Int = 0,
)
