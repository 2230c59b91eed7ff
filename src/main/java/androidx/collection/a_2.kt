package androidx.collection

/**
 * The hash step of the app's value classes, under the name the decompiled callers use (no
 * androidx.collection release has this class).
 */
@Suppress("ClassName")
object a_2 {
    /** [hash] with [value] added, times [multiplier]: one step of a 31-multiplier hash. */
    @JvmStatic
    fun c(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier
}
