/*
 * Describes one file-list entry whose identity is its uri: equality and hashing use only the uri,
 * and toString gives the path.
 */
package com.mivavan.app.utils

import android.net.Uri

/** A file or folder shown in a file list: its name, kind, size, time and location. */
class MediaFile(
    val name: String,
    @JvmField val isDirectory: Boolean,
    val size: Long,
    val lastModified: Long,
    val uri: Uri,
) {
    val displayName: String get() = name

    /** The file's path (the uri's path for a file uri). */
    val path: String get() = uri.path ?: uri.toString()

    /**
     * Two entries with the same uri are equal even when their name, size or time differ.
     */
    override fun equals(other: Any?): Boolean = other is MediaFile && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()

    /** The path: lists of selected files match items by it. */
    override fun toString(): String = path
}
