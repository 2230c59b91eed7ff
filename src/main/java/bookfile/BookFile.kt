package bookfile

import com.mivavan.app.data.entities.Book
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/** Reads the files stored inside a book's archive (an EPUB's zip). */
object BookFile {

    /** The bytes of the image at zip path [src] of [book], or null when the book has no such entry. */
    fun getImage(book: Book, src: String): InputStream? =
        ZipFile(File(book.bookUrl)).use { zip ->
            zip.getEntry(src)?.let { entry -> ByteArrayInputStream(zip.getInputStream(entry).use { it.readBytes() }) }
        }
}
