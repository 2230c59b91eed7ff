/*
 * Reads the whole file into a little-endian buffer, checks its first int and walks the records
 * that follow. Each '#' record sets the id for the '$' block after it, and blocks with ids 0x83
 * and 0x84 fill the offset and title lists. The chapters are then built from the offsets, with
 * titles matched by position.
 */
package localbook

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The chapter list of a UMD book, read from its chapter-offset (0x83) and chapter-title (0x84) blocks. */
object UmdUriUtils {

    fun getUmdChapterList(book: Book): ArrayList<BookChapter> {
        val buf = ByteBuffer.wrap(File(book.bookUrl).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        require(buf.int == 0xde9a9b89.toInt()) { "不是 UMD 文件" }
        val offsets = ArrayList<Int>()
        val titles = ArrayList<String>()
        var lastId = 0
        while (buf.remaining() > 0) {
            when (buf.get().toInt()) {
                0x23 -> { // '#' record
                    // The length byte counts the whole record, including the 5 bytes already read,
                    // so a length of 9 skips 4 more bytes.
                    lastId = buf.short.toInt() and 0xffff
                    buf.get()
                    val len = buf.get().toInt() and 0xff
                    buf.position(buf.position() + len - 5)
                }
                0x24 -> { // '$' block
                    buf.int
                    // After a skipped int, the next int counts the block including its 9 header
                    // bytes; for example, 25 leaves 16 data bytes, which is four offsets.
                    val data = ByteBuffer.wrap(ByteArray(buf.int - 9).also { buf.get(it) }).order(ByteOrder.LITTLE_ENDIAN)
                    when (lastId) {
                        0x83 -> while (data.remaining() >= 4) offsets.add(data.int)
                        0x84 -> while (data.remaining() > 0) {
                            // Each title is prefixed by its byte length, in UTF-16LE, so a
                            // 4-character title has length 8.
                            val title = ByteArray(data.get().toInt() and 0xff).also { data.get(it) }
                            titles.add(String(title, Charsets.UTF_16LE))
                        }
                    }
                }
                else -> break
            }
        }
        // Offsets count bytes of the UTF-16 text; chapters keep character offsets.
        return offsets.indices.mapTo(ArrayList()) { i ->
            BookChapter(
                bookUuid = book.uuid,
                title = titles.getOrElse(i) { "第${i + 1}章" },
                index = i,
                start = offsets[i] / 2L,
                end = offsets.getOrNull(i + 1)?.let { it / 2L },
            )
        }
    }
}
