package dialog

/** Helpers the dialog-package callers share. */
object DialogUtils {
    /** A value made by [initializer] on first use. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
