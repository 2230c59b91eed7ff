/*
 * Holds one font file, with its display fields taken from the File when the object is built, so
 * size and timestamp are snapshots. Equality and hash use filePath only, so two instances for the
 * same path are equal in sets such as the adapter's selection, even when other fields differ.
 */
package com.mivavan.app.ui.book.font

import java.io.File

class FontFile(
    val file: File,
    val name: String = file.nameWithoutExtension,
    val fileName: String = file.name,
    val filePath: String = file.absolutePath,
    val fileSize: Long = file.length(),
    val lastModified: Long = file.lastModified(),
    val isSystemFont: Boolean = false,
    val isDownloadItem: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as FontFile
        return filePath == other.filePath
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun toString(): String {
        return "FontFile(file=$file, name=$name, fileName=$fileName, filePath=$filePath, fileSize=$fileSize, lastModified=$lastModified, isSystemFont=$isSystemFont, isDownloadItem=$isDownloadItem)"
    }
}
