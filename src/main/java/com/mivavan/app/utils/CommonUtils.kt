/*
 * Stateless helpers that Java calls statically. The one exception is annotationCacheOf, which
 * reads and fills the shared BookAnnotationCache.cache map.
 */
package com.mivavan.app.utils

import com.mivavan.app.help.book.BookAnnotationCache
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers the app's screens share: sizes and times as text, a book's annotation cache,
 * comparisons and stream copies. The theme colours are in theme.ThemeColors.
 */
object CommonUtils {
    /** A byte count as text: 512 B, 1.5 KB, 2.25 MB, ... */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Zero and negative sizes both read as "0 B".
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit reaches TB, so 1536 gives 1.5
        // KB and 2^50 bytes stays 1024 TB. DecimalFormat uses the default locale, so the decimal
        // separator may be a comma.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + " " + units[unit]
    }

    /** A time given in seconds since the epoch, as local date and time. */
    @JvmStatic
    fun formatDateTime(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

    /** A book's cached notes and bookmarks, loaded on first use. */
    @JvmStatic
    fun annotationCacheOf(bookUuid: String): BookAnnotationCache =
        synchronized(BookAnnotationCache.cache) {
            // The lock on the map makes two threads asking for the same book get one cache, not
            // two.
            BookAnnotationCache.cache.getOrPut(bookUuid) { BookAnnotationCache(bookUuid) } as BookAnnotationCache
        }

    /** false before true. */
    @JvmStatic
    fun compareBooleans(a: Boolean, b: Boolean): Int = a.compareTo(b)

    /** Compares by each selector in turn (Kotlin's compareBy). */
    @JvmStatic
    fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)

    /**
     * Returns the number of bytes copied and leaves both streams open.
     */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)

    /** The class of that name, or null when the loader has none. */
    @JvmStatic
    fun findClass(classLoader: ClassLoader, name: String): Class<*>? =
        try {
            // Passing false finds the class without running its static initialisers.
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }

    /** All bytes of the stream, which is closed after. */
    @JvmStatic
    fun readAndClose(input: InputStream): ByteArray = input.use { it.readBytes() }
}
