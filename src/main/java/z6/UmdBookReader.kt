/*
 * The constructor reads the whole file once, walking its records and blocks to build the decoded
 * text and the chapter offset table. getContent then only slices that text. getFile returns the
 * cached reader again when the same book url is asked for.
 */
package z6

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.Inflater

/**
 * Reads UMD books (the old mobile e-book format): a little-endian file of '#' records
 * (id, flag, length, data) and '$' data blocks (check number, length, data). The text is a run of
 * zlib-compressed UTF-16LE blocks; record 0x83's block holds the chapter offsets (bytes into the
 * uncompressed text). The reader of the book opened last is kept.
 */
class UmdBookReader private constructor(file: File) {

    private val text: String
    private val offsets = ArrayList<Int>()

    init {
        val buf = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // Reading the 4-byte magic also moves past it, so the loop starts at the first record.
        require(buf.int == MAGIC) { "不是 UMD 文件" }
        val content = ByteArrayOutputStream()
        var lastId = 0
        while (buf.remaining() > 0) {
            when (buf.get().toInt()) {
                0x23 -> { // '#' record
                    // Read as unsigned, so an id such as 0x9000 does not turn negative.
                    lastId = buf.short.toInt() and 0xffff
                    buf.get()
                    val len = buf.get().toInt() and 0xff
                    // len counts the five bytes already read ('#', id, flag, len), so a len of 9
                    // skips 4 data bytes.
                    buf.position(buf.position() + len - 5)
                }
                0x24 -> { // '$' block
                    // The check number is skipped, and the length after it includes the 9 header
                    // bytes ('$', check, length).
                    buf.int
                    val data = ByteArray(buf.int - 9).also { buf.get(it) }
                    // A block belongs to the most recent '#' record, whose id decides how the
                    // block is used.
                    when (lastId) {
                        // Offsets are 4-byte little-endian ints, and fewer than 4 leftover bytes
                        // are ignored.
                        0x83 -> ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).let { b ->
                            while (b.remaining() >= 4) offsets.add(b.int)
                        }
                        0x84, 0x81, 0x82, 0x87 -> Unit
                        else -> content.write(inflate(data))
                    }
                }
                else -> break
            }
        }
        // U+2029 is the Unicode paragraph separator; swapping one character for one keeps the
        // length, so halved byte offsets still line up.
        text = String(content.toByteArray(), Charsets.UTF_16LE).replace('\u2029', '\n')
    }

    /** The text of [chapter]: from its offset to the next chapter's. */
    fun getContent(chapter: BookChapter): String {
        // Offsets count bytes of UTF-16LE text, two per character: with offsets [0, 200, 500],
        // chapter 1 covers characters 100 to 250, and the last chapter runs to the end; an index
        // past the table gives "".
        val start = offsets.getOrNull(chapter.index)?.div(2) ?: return ""
        val end = offsets.getOrNull(chapter.index + 1)?.div(2) ?: text.length
        return text.substring(start.coerceAtMost(text.length), end.coerceIn(start, text.length))
    }

    companion object {
        private const val MAGIC = 0xde9a9b89.toInt()
        private var last: Pair<String, UmdBookReader>? = null

        private fun inflate(data: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(data)
            val out = ByteArrayOutputStream()
            val chunk = ByteArray(8192)
            while (!inflater.finished()) {
                val n = inflater.inflate(chunk)
                // Stops when the data runs out early or needs a dictionary, since inflate would
                // otherwise keep returning 0 and never finish.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(chunk, 0, n)
            }
            inflater.end()
            return out.toByteArray()
        }

        fun getFile(book: Book): UmdBookReader {
            // Only one reader is cached, and opening another book replaces it.
            last?.let { (url, reader) -> if (url == book.bookUrl) return reader }
            return UmdBookReader(File(book.bookUrl)).also { last = book.bookUrl to it }
        }
    }
}
