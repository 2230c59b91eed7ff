package androidx.fragment.app

/**
 * A toString step of the app's value classes, under the name the decompiled callers use (no
 * androidx.fragment release has this class).
 */
@Suppress("ClassName")
object e {
    /** Appends value, text, value, text to [builder]. */
    @JvmStatic
    fun z(builder: StringBuilder, first: Int, text: String, second: Int, more: String) {
        builder.append(first).append(text).append(second).append(more)
    }
}
