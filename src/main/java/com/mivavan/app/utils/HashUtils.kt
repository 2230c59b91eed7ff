/*
 * Each of the 16 MD5 bytes becomes two hex digits, giving 32 characters.
 */
package com.mivavan.app.utils

import java.security.MessageDigest

/** Names cache files after their source: the MD5 of the text as 32 lower-case hex digits. */
object HashUtils {
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
