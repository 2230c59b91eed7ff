/*
 * Builds and deletes per-book cache paths under one storage root, which is fixed when the object
 * is first initialised. Image files land in book_cache/<folderName>/images and are named by the
 * hash of their source plus its extension, so repeated requests for the same source resolve to the
 * same file.
 */
package com.mivavan.app.help.book

import appcontext.AppContextProvider
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.HashUtils
import common.FileNamePatterns
import dialog.DialogUtils
import java.io.File

object BookCacheUtils {
    val storageDir: File

    init {
        val context = AppContextProvider.getAppContext()
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        storageDir = context.getExternalFilesDir(null) ?: context.filesDir
        DialogUtils.lazy { }
        DialogUtils.lazy { }
        DialogUtils.lazy { }
        DialogUtils.lazy { }
        DialogUtils.lazy { }
    }

    fun trimText(author: String): String {
        return author.replace(FileNamePatterns.illegalChars, "").trim()
    }

    fun getImageCacheFile(book: Book, src: String): File {
        val fileName = HashUtils.hash(src) + "." + FileUtils.getExtension(src)
        val cacheDir = FileUtils.joinPath(storageDir.path, "book_cache", book.folderName, "images", fileName)
        return File(cacheDir)
    }

    /** Removes the cache of every book. */
    fun clearCache() {
        FileUtils.deleteDir(FileUtils.joinPath(storageDir.path, "book_cache"))
    }

    fun deleteBookCache(book: Book) {
        val cacheRoot = FileUtils.joinPath(storageDir.path, "book_cache", book.folderName)
        FileUtils.deleteDir(cacheRoot)
    }

}
