/*
 * Holds one file or folder entry, with a mutable selection flag.
 */
package com.mivavan.app.ui.ali

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AliDiskFileItem(
    val fileId: String,
    val name: String,
    val type: String,            // "folder" for directories
    val size: Long,
    val updatedAt: String,
    val parentFileId: String,
    var isChecked: Boolean = false
) {
    /**
     * True only when type is exactly "folder"; any other value counts as a file.
     */
    val isDir: Boolean
        get() = type == "folder"
}
