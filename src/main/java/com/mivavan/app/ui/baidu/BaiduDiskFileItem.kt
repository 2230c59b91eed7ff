package com.mivavan.app.ui.baidu

/**
 * One entry of a Baidu netdisk listing (xpan file list); isChecked follows the list selection.
 */
data class BaiduDiskFileItem(
    val fsId: Long,
    val path: String,
    val ctime: Long,
    val mtime: Long,
    val size: Long,
    val isDir: Boolean,
    val filename: String,
    var isChecked: Boolean = false
)
