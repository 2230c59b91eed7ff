/*
 * Holds one download list row: a task's size, progress, status and timing, plus whether the row is
 * checked.
 */
package com.mivavan.app.ui.browser

data class DownloadTaskItem(
    val url: String,
    val fileName: String,
    val fileSize: Long,
    val progress: Long,
    val status: Int,
    val beginTime: Long,
    val usedTime: Long,
    val timestamp: Long,
    val isRunning: Boolean, // 是否正在运行
    var isChecked: Boolean
)
