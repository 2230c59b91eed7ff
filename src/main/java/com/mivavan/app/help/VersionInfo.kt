/*
 * Update description: version string, download address, forced-update flag and changelog lines.
 */
package com.mivavan.app.help

data class VersionInfo(
    val version: String,
    val downloadUrl: String,     // 下载地址
    val forceUpdate: Boolean,    // 是否强制更新
    val changelog: List<String>  // 更新日志
)
