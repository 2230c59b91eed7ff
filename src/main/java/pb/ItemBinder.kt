/*
 * Picks a charset name in three steps: a byte-order mark wins, then a strict UTF-8 decode, then
 * the GBK fallback.
 */
package pb

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/** Guesses the charset of a text file's bytes. */
object ItemBinder {

    /**
     * The charset a byte-order mark names; else UTF-8 when the bytes decode as UTF-8 without error,
     * else GBK (the usual charset of Chinese text files that are not UTF-8).
     */
    fun detectCharset(bytes: ByteArray): String {
        // The UTF-8 mark is checked first, and arrays shorter than two bytes skip every mark test.
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) return "UTF-8"
        if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) return "UTF-16LE"
        if (bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()) return "UTF-16BE"
        // REPORT makes any invalid sequence throw instead of being replaced; the decoded text is
        // discarded, and an empty array decodes without error and gives UTF-8.
        return try {
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
            "UTF-8"
        } catch (e: CharacterCodingException) {
            "GBK"
        }
    }
}
