/*
 * Decodes HTML character references in text through jsoup's parser.
 */
package com.mivavan.app.utils

import org.jsoup.parser.Parser

object StringUtils {
    /** Decodes HTML character references ("&amp;", "&#8217;", ...) in user input to the characters they name. */
    fun htmlAttrToUnicode(text: String): String = Parser.unescapeEntities(text, true)
}
