/*
 * Room row of table txtTocRules; the id defaults to the construction time in milliseconds and
 * alone decides equality.
 */
package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 章节解析规则
 * 用于Txt本地书籍章节匹配
 */
@Entity(tableName = "txtTocRules")
data class TxtTocRule(

    @PrimaryKey
    var id: Long = System.currentTimeMillis(),

    /**
     * 规则名称
     */
    var name: String = "",

    /**
     * 匹配规则
     */
    var rule: String = "",

    /**
     * 规则用例
     */
    var example: String? = null,

    /**
     * 序号
     */
    var serialNumber: Int = -1,

    /** 是否启用 */
    var enable: Boolean = true

) {
    /**
     * Two rules with equal ids are equal even when their name or rule differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is TxtTocRule && id == other.id
    }

    /**
     * Hashes only id so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
