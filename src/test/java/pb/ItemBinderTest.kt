/*
 * Feeds ItemBinder.detectCharset the same Chinese sample encoded as UTF-8, GBK and UTF-16LE, and
 * expects a charset name back. UTF-8 and GBK should be told apart from the bytes alone. A leading
 * byte order mark should name UTF-16LE or UTF-8.
 */
package pb

import org.junit.Assert.assertEquals
import org.junit.Test

class ItemBinderTest {

    private val text = "第一章 开端\n清晨的雾气还没有散去。"

    @Test
    fun utf8TextIsUtf8AndOtherChineseTextIsGbk() {
        assertEquals("UTF-8", ItemBinder.detectCharset(text.toByteArray(Charsets.UTF_8)))
        assertEquals("GBK", ItemBinder.detectCharset(text.toByteArray(charset("GBK"))))
    }

    @Test
    fun aByteOrderMarkNamesTheCharset() {
        assertEquals("UTF-16LE", ItemBinder.detectCharset(byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + text.toByteArray(Charsets.UTF_16LE)))
        assertEquals("UTF-8", ItemBinder.detectCharset(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + text.toByteArray()))
    }
}
