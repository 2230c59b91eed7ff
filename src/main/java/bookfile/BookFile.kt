package bookfile

import com.mivavan.app.data.entities.Book
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.ZipFile
import localbook.LocalBookContentReader

/** Reads the files stored inside a book's archive (an EPUB's zip, a Mobi-family book's EPUB conversion). */
object BookFile {

    /** The bytes of the image at zip path [src] of [book], or null when the book has no such entry. */
    fun getImage(book: Book, src: String): InputStream? =
        ZipFile(LocalBookContentReader.epubFile(book)).use { zip ->
            zip.getEntry(src)?.let { entry -> ByteArrayInputStream(zip.getInputStream(entry).use { it.readBytes() }) }
        }
}
