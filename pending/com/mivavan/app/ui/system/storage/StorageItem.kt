package com.mivavan.app.ui.system.storage

/**
 * path is nullable, but the loader always fills it with an absolute path.
 */
data class StorageItem(
    val name: String,
    val path: String?,
    val type: String,
    val sizeBytes: Long,
    val itemCount: Int,
    val cleanable: Boolean
)
