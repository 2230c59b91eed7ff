/*
 * One file or folder entry, unchecked by default; isChecked is its only mutable field.
 */
package com.mivavan.app.ui.oneonefive

data class OOFFileItem(
    val fid: String,
    val name: String,
    val isDir: Boolean,
    val size: Long,
    val updated: Long,
    val parentId: String,
    var isChecked: Boolean = false
)
