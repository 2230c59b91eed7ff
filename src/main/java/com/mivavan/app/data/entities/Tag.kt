/*
 * Maps one tag row in the Room table Tag; the unique index on tagName keeps two rows from holding
 * the same tag name.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 标签实体类
 * 用于存储书籍标签信息
 */
@Entity(tableName = "Tag", indices = [
    Index(value = ["tagName"], unique = true)
])
/**
 * An id of 0 lets Room generate the key on insert.
 */
data class Tag(
    @PrimaryKey(autoGenerate = true)
    /**
     * 标签ID，自动生成主键
     */
    val id: Long = 0,

    /**
     * 标签名称，不允许重复
     */
    val tagName: String = "",

    /**
     * 标签封面图片路径
     */
    val coverImg: String? = null,

    /**
     * 该标签下的书籍数量
     */
    val bookCount: Int = 0,

    /**
     * 最后打开时间
     */
    val lastOpenTime: String? = null,

    /**
     * 标签排序ID
     */
    val orderId: Int = 0
)
