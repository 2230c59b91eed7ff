/*
 * Describes one listed file or folder: its name, path, size in bytes, modification time and an
 * info text.
 */
package com.mivavan.app.ui.system.storage

data class FileItem(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val sizeBytes: Long,
    val lastModified: Long,
    val info: String
)
