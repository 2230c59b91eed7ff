/*
 * Static concatenation helpers that Java can call. In concat(Int, String) and appendValue the
 * value comes first in the arguments but last in the result, e.g. (3, "page ") gives "page 3". The
 * vararg concat writes a null part as "null".
 */
package strings

/** String building: a value after a text, or texts and values joined in order. */
object StringUtils {
    /** [text] followed by [value]. */
    @JvmStatic
    fun concat(value: Int, text: String): String = text + value

    /** The parts joined in order. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** [text] followed by [value]. */
    @JvmStatic
    fun appendValue(value: Int, text: String): String = text + value

    /** A builder holding the parts in order. */
    @JvmStatic
    fun startBuilder(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

    /**
     * Puts text, value and more into the builder in that order, e.g. ("id=", 7L, "&") holds
     * "id=7&".
     */
    @JvmStatic
    fun builderOf(text: String, value: Long, more: String): StringBuilder = StringBuilder(text).append(value).append(more)

    /** Appends [value] and [text] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(value: Long, text: String, builder: StringBuilder): String = builder.append(value).append(text).toString()
}
