package com.mivavan.app.help.book

import android.net.Uri
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import java.io.File
import a7.ActionCallback

val lazyValue: Lazy<Any?> = lazy(ActionCallback(23))

/**
 * Null unless books/<bookName>/cover.jpg exists; no other file name is checked.
 */
fun Book.findCoverPath() : String?{
    val booksDir = FileUtils.getDirPath("books")
    val bookDir  = File(booksDir, bookName)
    val coverImg = File(bookDir, "cover.jpg")
    return if (coverImg.exists()) coverImg.path else null
}

/**
 * With no files, this gives the book folder's own Uri. Otherwise it is the first path
 * listFilePaths returns.
 */
val Book.bookUri: Uri
    get() {
        val booksDir = FileUtils.getDirPath("books")
        val bookDir  = File(booksDir, bookName)
        val firstFile = FileUtils.listFilePaths(bookDir.path).firstOrNull()
        return if (firstFile != null) {
            Uri.fromFile(File(firstFile))
        } else {
            Uri.fromFile(bookDir)
        }
    }
/**
 * Case-sensitive suffix checks on bookType.
 */
val Book.isEpub: Boolean
    get() = bookType.endsWith("epub")
val Book.isMobi: Boolean
    get() = bookType.endsWith("mobi") || bookType.endsWith("azw3") || bookType.endsWith("azw")
val Book.isUmd: Boolean
    get() = bookType.endsWith("umd")
