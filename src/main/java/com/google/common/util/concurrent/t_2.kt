package com.google.common.util.concurrent

import android.content.Context
import androidx.core.content.ContextCompat
import com.bumptech.glide.c as Prefs
import com.mivavan.app.R
import com.mivavan.app.help.book.BookAnnotationCache
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's theme-colour and formatting helpers, under the name the decompiled callers use (no
 * Guava release has this class). Theme colours are the values ThemeConfig stores in the default
 * preferences.
 */
@Suppress("ClassName")
object t_2 {
    /** Text colour. */
    @JvmStatic
    fun Z(context: Context): Int = Prefs.P(context, "textColor", ContextCompat.getColor(context, R.color.white))

    /** Secondary (info) text colour. */
    @JvmStatic
    fun a0(context: Context): Int = Prefs.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))

    /** Separator colour. */
    @JvmStatic
    fun Y(context: Context): Int = Prefs.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white))

    /** Tint (accent) colour. */
    @JvmStatic
    fun c0(context: Context): Int = Prefs.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500))

    /** Background colour. */
    @JvmStatic
    fun b(context: Context): Int = Prefs.P(context, "bgColor", ContextCompat.getColor(context, R.color.white))

    /** Secondary background colour (cards, rows). */
    @JvmStatic
    fun c(context: Context): Int =
        Prefs.P(context, "bgColorSecondary", ContextCompat.getColor(context, R.color.md_light_primary_text))

    /** A byte count as text: 512 B, 1.5 KB, 2.25 MB, ... */
    @JvmStatic
    fun C(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + " " + units[unit]
    }

    /** A time given in seconds since the epoch, as local date and time. */
    @JvmStatic
    fun b0(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

    /** A book's cached notes and bookmarks, loaded on first use. */
    @JvmStatic
    fun E(bookUuid: String): BookAnnotationCache =
        synchronized(BookAnnotationCache.cache) {
            BookAnnotationCache.cache.getOrPut(bookUuid) { BookAnnotationCache(bookUuid) } as BookAnnotationCache
        }

    @JvmStatic
    fun g(a: Boolean, b: Boolean): Int = a.compareTo(b)

    @JvmStatic
    fun <T> f(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)

    @JvmStatic
    fun k(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)

    /** The class of that name, or null when the loader has none. */
    @JvmStatic
    fun g0(classLoader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }

    @JvmStatic
    fun W(input: InputStream): ByteArray = input.use { it.readBytes() }
}
