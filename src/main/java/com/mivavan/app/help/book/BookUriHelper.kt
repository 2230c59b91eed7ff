/*
 * Finds a book's files in a subfolder of the books directory named after the book, and classifies
 * the book by how its type string ends; the object below exposes each helper under several names.
 */
package com.mivavan.app.help.book

import android.net.Uri
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import java.io.File

fun Book.findCoverPath() : String?{
    val booksDir = FileUtils.getDirPath("books")
    val bookDir  = File(booksDir, bookName)
    val coverImg = File(bookDir, "cover.jpg")
    // Gives the cover's path only if `cover.jpg` exists, otherwise null.
    return if (coverImg.exists()) coverImg.path else null
}

val Book.bookUri: Uri
    get() {
        val booksDir = FileUtils.getDirPath("books")
        val bookDir  = File(booksDir, bookName)
        // When the folder lists no files, the `Uri` falls back to the folder itself rather than a
        // file.
        val firstFile = FileUtils.listFilePaths(bookDir.path).firstOrNull()
        return if (firstFile != null) {
            Uri.fromFile(File(firstFile))
        } else {
            Uri.fromFile(bookDir)
        }
    }
/**
 * A null type becomes empty and matches no ending; `endsWith` is case-sensitive here, so "EPUB"
 * does not match.
 */
val Book.isEpub: Boolean
    get() = bookType.orEmpty().endsWith("epub")
val Book.isMobi: Boolean
    get() = bookType.orEmpty().endsWith("mobi") || bookType.orEmpty().endsWith("azw3") || bookType.orEmpty().endsWith("azw")
val Book.isUmd: Boolean
    get() = bookType.orEmpty().endsWith("umd")

/** The same helpers called through one name, as the screens call them. */
object BookUriHelper {
    fun getBookUri(book: Book): Uri = book.bookUri
    fun uriOf(book: Book): Uri = book.bookUri
    fun toUri(book: Book): Uri = book.bookUri
    fun getCoverPath(book: Book): String? = book.findCoverPath()
    fun resolveUri(book: Book): String? = book.findCoverPath()
    fun isEpub(book: Book): Boolean = book.isEpub
    fun isMobiFamily(book: Book): Boolean = book.isMobi
    fun isKindle(book: Book): Boolean = book.isMobi
    fun isUmd(book: Book): Boolean = book.isUmd
}
