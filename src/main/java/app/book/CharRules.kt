/*
 * These are pure character and word tests with no state, and each function answers one question
 * that callers combine to decide on quoting.
 */
package app.book

/**
 * Character classes used to decide whether a JSON string must be quoted.
 */
object CharRules {
    /** JSON structure characters and quotes. */
    @JvmStatic
    fun isSpecialChar(c: Char): Boolean =
        c == '{' || c == '[' || c == ',' || c == '}' || c == ']' || c == ':' || c == '\'' || c == '"'

    /** Control characters and the U+2000..U+20FF block, which are written escaped. */
    @JvmStatic
    fun isExtendedChar(c: Char): Boolean =
        c in '\u0000'..'\u001F' || c in '\u007F'..'\u009F' || c in '\u2000'..'\u20FF'

    /** Words that would read as a JSON literal if left unquoted. */
    @JvmStatic
    fun isReservedWord(s: String): Boolean {
        // Every reserved word here has at least three characters, so shorter strings return false
        // before s[0] is read, and an empty string never throws.
        if (s.length < 3) return false
        return when (s[0]) {
            'n' -> s == "null"
            't' -> s == "true"
            'f' -> s == "false"
            'N' -> s == "NaN"
            else -> false
        }
    }
}
