package com.mivavan.app.ui.system.storage

/**
 * path is always an absolute path filled in by the loader.
 */
data class StorageItem(
    val name: String,
    val path: String,
    val type: String,
    val sizeBytes: Long,
    val itemCount: Int,
    val cleanable: Boolean
)
