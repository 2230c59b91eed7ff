/*
 * Every accessor, split and getContent included, goes through readFullText, which checks the
 * one-entry cache by uuid before opening the book's stream. Reading another book replaces that
 * entry. fetch, fetchContent and readBookText are plain aliases of readFullText.
 */
package content

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import localbook.ChapterParser
import java.io.InputStreamReader

/**
 * The text of a local txt book, read whole with the book's charset. The text of the book read last
 * is kept in [cache] until it is cleared or another book is read.
 */
class BookContentFetcher(private val book: Book) {

    /** The book's chapters at the title lines matching [pattern]. */
    fun split(pattern: String): List<BookChapter> =
        ChapterParser.splitChapters(book.uuid, readFullText(book), pattern)

    companion object {

        /** The last text read: the book's uuid and its text. */
        var cache: Pair<String, String>? = null

        fun readFullText(book: Book): String {
            cache?.let { (uuid, text) -> if (uuid == book.uuid) return text }
            // use closes the reader, and with it the stream, even when reading fails; a failed
            // read leaves the cache unchanged because the cache is assigned only afterwards.
            val text = InputStreamReader(ChapterParser.getBookInputStream(book), book.fileCharset()).use { it.readText() }
            cache = book.uuid to text
            return text
        }

        fun fetch(book: Book): String = readFullText(book)

        fun fetchContent(book: Book): String = readFullText(book)

        fun readBookText(book: Book): String = readFullText(book)

        /** The text of [chapter]: its start..end range of the book text, or null when that is empty. */
        fun getContent(book: Book, chapter: BookChapter): String? {
            val text = readFullText(book)
            // Offsets are clamped to the text. With a 100-character text, start 80 and end 150
            // give 80..100, while start 120 becomes 100, so end is 100 too and the result is null.
            val start = (chapter.start ?: 0L).toInt().coerceIn(0, text.length)
            val end = (chapter.end ?: text.length.toLong()).toInt().coerceIn(start, text.length)
            return if (start < end) text.substring(start, end) else null
        }
    }
}
