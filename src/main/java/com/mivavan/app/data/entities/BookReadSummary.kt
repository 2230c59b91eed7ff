package com.mivavan.app.data.entities

/**
 * 书籍阅读汇总数据
 */
data class BookReadSummary(
    val bookUuid: String,
    val bookName: String,
    val totalReadTime: Int,  // 总阅读时长
    val lastReadTime: Long,  // 最后阅读时间
    val deviceId: String     // 设备ID
)
