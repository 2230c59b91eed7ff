/*
 * Gathers static helpers in one companion object: media-button handling that turns key presses
 * into chapter moves, paragraph steps, or play, pause and stop of read-aloud; string, path and
 * number utilities; and bitmap, drawable, date, bidi and Compose theme helpers. Durations share
 * one packed Long layout: toDurationInUnit and millisToDuration shift nanosecond values left with
 * the low bit 0, and encodeDurationRaw shifts milliseconds left with the low bit 1, both bounded
 * by the companion constants. parseIsoDuration builds on parseLongSafely, which saturates overlong
 * digit strings, while multiplySaturated and divideRounded give overflow-aware arithmetic.
 * formatDateRange and formatDate choose between formatMonthDay and formatYearMonthDay by comparing
 * years with the current one. analyzeBidi borrows the shared BidiSupport.charCache under a class
 * lock and hands small buffers back for reuse.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import action.ActionCallback
import allowed.AllowedClassIds
import appcontext.AppContextProvider
import bidi.BidiSupport
import binding.ViewBindingDelegate
import callback.IntCallback
import checks.DescriptorChecks
import app.classfinder.ClassSource
import app.classfinder.KotlinClassFinder
import colors.ThemeColors
import com.bumptech.glide.c
import com.google.android.material.datepicker.j0_2
import com.google.android.renderscript.Toolkit
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.help.ActivityTracker
import com.mivavan.app.help.VersionInfo
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.ColorPalette
import descriptors.ClassDescriptor
import icons.IconFont
import icons.IconRegistry
import layout.BidiRuns
import logging.AppLogger
import lookup.ClassIdLookup
import metadata.JvmMetadataVersion
import names.ClassId
import playback.PlaybackState
import range.FloatRange
import result.Failure
import richtext.StyledText
import shared.SharedHolder
import app.theme.ColorsLocal
import app.theme.DimensionsLocal
import app.theme.SummitColors
import app.theme.SummitDimensions
import app.theme.SummitTypography
import app.theme.SummitTypographyLocal
import tint.TintUtils
import java.io.DataInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.text.Bidi
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit

abstract class SummitTheme {

    /**
     * The only abstract member; none of the companion helpers can read it, since they have no
     * instance.
     */
    abstract val label: String

    companion object {
        /**
         * Largest nanosecond magnitude kept in the nanosecond form; toDurationInUnit converts it
         * into the caller's unit to get its range, and parseIsoDuration uses it to decide when a
         * fractional second falls back to milliseconds.
         */
        private const val MAX_NANOS = 4611686018426999999L
        /**
         * Millisecond bound for millisToDuration: inside ±this value, multiplying by
         * NANOS_IN_MILLIS stays within ±MAX_NANOS, so the nanosecond form can be used.
         */
        private const val MAX_NANOS_IN_MILLIS = 4611686018426L
        /**
         * Clamp for the millisecond form; toDurationInUnit and millisToDuration both coerce into
         * ±this value before calling encodeDurationRaw.
         */
        private const val MAX_MILLIS = 4611686018427387903L
        private const val NANOS_IN_MILLIS = 1_000_000L

        @JvmField
        var cache: SharedHolder? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun formatYearMonthDay(l1: Long, locale: Locale): String =
            j0_2.b("yMMMd", locale).format(Date(l1))

        @JvmStatic
        fun handleMediaButton(context: Context, intent: Intent): Boolean {
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                // A media-button intent that carries no KeyEvent extra is the only case that
                // returns false; every other path, including non-media intents and key actions
                // other than 0, returns true.
                val keyEvent: KeyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT") ?: return false
                val keyCode: Int = keyEvent.keyCode
                if (keyEvent.action == 0) {
                    // Key code 87: when c.O returns true for "mediaButtonPerNext" the reader moves
                    // a whole chapter; otherwise a running read-aloud service is sent the
                    // "nextParagraph" action, and nothing happens when it is not running.
                    if (keyCode == 87) {
                        if (c.O(context, "mediaButtonPerNext", false)) {
                            ChapterRepository.instance.moveToNextChapter()
                        } else {
                            val isRunning = BaseReadAloudService.isRunning
                            if (isRunning) {
                                val intent = Intent(context, ReadAloudController.serviceClass)
                                intent.action = "nextParagraph"
                                ContextCompat.startForegroundService(context, intent)
                            }
                        }
                    } else if (keyCode != 88) {
                        // Every key code other than 87 and 88 lands here: a running service is
                        // toggled between pause and play, and without a running service the branch
                        // below decides what to start.
                        if (BaseReadAloudService.isRunning) {
                            if (PlaybackState.isPlaying()) {
                                ReadAloudController.pauseReadAloud(context)
                            } else {
                                ReadAloudController.playReadAloud(context)
                            }
                        } else {
                            // Looks for a live ReadBookActivity among the tracked weak references;
                            // cleared references give null and are passed over.
                            val it: Iterator<*> = ActivityTracker.activityRefs.iterator()
                            var unpause = false
                            while (true) {
                                if (!it.hasNext()) {
                                    unpause = false
                                    break
                                }
                                val activity = (it.next() as WeakReference<*>).get() as Activity?
                                if (activity?.javaClass == ReadBookActivity::class.java) {
                                    unpause = true
                                    break
                                }
                            }

                            // With the reader open, it is only told through the "mediaButton"
                            // event with true, and nothing is started here.
                            if (unpause) {
                                LiveEventBus.get("mediaButton").post(true)
                            } else {
                                // When c.O returns false for "mediaButtonOnExit" and no activity
                                // is tracked any more, the key is consumed without starting
                                // anything.
                                if (!c.O(AppContextProvider.getContext(), "mediaButtonOnExit", true) && (ActivityTracker.activityRefs.size <= 0)) {
                                    return true
                                }
                                // Stops any read-aloud first, then preloads chapters of the open
                                // book; with no open book the last-read book from the database is
                                // opened and its cached text chapters are cleared before
                                // preloading, and with no book at all nothing is loaded.
                                ReadAloudController.stopReadAloud()
                                val chapterRepository: ChapterRepository = ChapterRepository.instance
                                if (ChapterRepository.curBook != null) {
                                    chapterRepository.preloadChapters(false)
                                } else {
                                    val book = appDb.bookDao.lastReadBook
                                    if (book != null) {
                                        chapterRepository.openBook(book)
                                        ChapterRepository.clearTextChapters()
                                        chapterRepository.preloadChapters(false, ActionCallback(0))
                                    }
                                }
                            }
                        }
                    } else if (c.O(context, "mediaButtonPerNext", false)) {
                        // Key code 88 mirrors 87 in the other direction: the previous chapter, or
                        // the "prevParagraph" action for a running service.
                        ChapterRepository.instance.moveToPrevChapter(true)
                    } else {
                        val isRunning = BaseReadAloudService.isRunning
                        if (isRunning) {
                            val intent = Intent(context, ReadAloudController.serviceClass)
                            intent.action = "prevParagraph"
                            ContextCompat.startForegroundService(context, intent)
                        }
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun hashLong(l1: Long): Int {
            // XORs the high 32 bits onto the low ones and keeps the low 32, so both halves affect
            // the hash; e.g. 0x1_00000001 gives 1 xor 1 in the low word, which is 0.
            return (l1 xor (l1 ushr 32)).toInt()
        }

        @JvmStatic
        fun fillWith1024(sArr: ShortArray) {
            // Overwrites every element in place; an empty array is left unchanged.
            Arrays.fill(sArr, 1024.toShort())
        }

        @JvmStatic
        fun isBlank(str: String?): Boolean {
            // Null and the empty string count as blank, which is also what makes the !! below
            // unable to fail.
            if (isEmpty(str)) {
                return true
            }
            for (element in str!!) {
                // Whitespace is judged by Character.isWhitespace, so a no-break space counts as
                // content and makes the string non-blank.
                if (!Character.isWhitespace(element)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isBit38Set(value: Long): Boolean {
            return (value and 274877906944L) != 0L
        }

        @JvmStatic
        fun isEmpty(str: String?): Boolean {
            return str == null || str.length == 0
        }

        @JvmStatic
        fun isBit39Set(l2: Long): Boolean {
            return (l2 and 549755813888L) != 0L
        }

        @JvmStatic
        fun isInAllowedList(descriptor: ClassDescriptor): Boolean {
            // True only when the descriptor passes DescriptorChecks.isEligible and the parent of
            // its class id, looked up through ClassIdLookup, is one of AllowedClassIds.ids.
            if (DescriptorChecks.isEligible(descriptor)) {
                if (ClassIdLookup.classIdOf(descriptor)?.parentId() in AllowedClassIds.ids) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isNotBlank(str: String?): Boolean {
            return !isBlank(str)
        }

        @JvmStatic
        fun isWithinRange(floatRange: FloatRange, f: Float): Boolean {
            // Both ends are exclusive: a value equal to start or to end is reported as outside.
            return f > floatRange.start && f < floatRange.end
        }

        @JvmStatic
        fun parseLongSafely(s: String): Long {
            var startIndex = 0
            val length = s.length
            var longHdr = false
            // A leading '+' or '-' is skipped for the length check below but stays in s.
            if (length > 0 && "+-".contains(s[0])) startIndex = 1
            // Only strings with more than 16 characters after the sign are inspected; power10
            // advances over leading zeros, so it ends at the first significant digit, and any
            // non-digit stops the scan and leaves parsing to toLong.
            if (length - startIndex > 16) {
                var power10: Int = startIndex
                loop@ for (i in startIndex until length) {
                    when (s[i]) {
                        '0' -> if (power10 == i) power10++
                        !in '1'..'9' -> {
                            longHdr = true
                            break@loop
                        }
                    }
                }
                if (!longHdr) {
                    // When every character is a digit and more than 16 significant digits remain,
                    // the sign alone picks the result: "-00012345678901234567" has 17 significant
                    // digits and returns Long.MIN_VALUE without parsing.
                    if ((length - power10) > 16) {
                        return if (s[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                    }
                }
            }
            // A '+' followed by a digit is stripped before toLong; any other malformed text,
            // including one with a non-digit found above, reaches toLong and throws
            // NumberFormatException.
            if (s.startsWith("+") && length > 1) {
                val c = s[1]
                if (c in '0'..'9') {
                    return s.substring(1).toLong()
                }
            }
            return s.toLong()
        }

        @JvmStatic
        fun multiplySaturated(l: Long, l2: Long): Long {
            // Counting leading zeros of each operand and of its complement measures how many bits
            // the two values leave unused, whatever their signs.
            val leadingZeros =
                l.countLeadingZeroBits() +
                        l.inv().countLeadingZeroBits() +
                        l2.countLeadingZeroBits() +
                        l2.inv().countLeadingZeroBits()
            // More than 65 unused bits means the product fits in a Long, so plain multiplication
            // is exact.
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return l * l2
            }
            // Saturated value carrying the sign of the product
            val cap = (Long.MAX_VALUE + ((l xor l2) ushr 63))
            // Adding the sign bit of l xor l2 to Long.MAX_VALUE wraps to Long.MIN_VALUE when the
            // signs differ. Fewer than 64 unused bits means overflow is certain, as does a
            // negative l times Long.MIN_VALUE; e.g. 2^40 * 2^40 gives 23 + 0 + 23 + 0 = 46, so the
            // result is Long.MAX_VALUE.
            if (leadingZeros < Long.SIZE_BITS || (l < 0 && l2 == Long.MIN_VALUE)) {
                return cap
            }

            val product: Long = l * l2
            // With 64 or 65 unused bits the product may or may not fit, so dividing back checks
            // it; l == 0 is tested first so the division never divides by zero.
            if (l == 0L || product / l == l2) {
                return product
            }

            return cap
        }

        @JvmStatic
        fun blurBitmap(
            bitmap: Bitmap,
            i: Int,
        ): Bitmap {
            // i up to 2 gives 1, 100 or more gives 25, and values in between scale linearly: i =
            // 50 gives 1 + (48 * 24) / 98 = 1 + 11 = 12; the result goes with the bitmap to
            // Toolkit.a.
            var innerI = 1
            if (i > 2) {
                innerI = if (i >= 100) 25 else (1 + (((i - 2) * 24) / 98)).coerceIn(1, 25)
            }
            return Toolkit.a(bitmap, innerI)
        }

        @JvmStatic
        fun substringAfterHash(input: String?): String? {
            // Null or empty input is returned unchanged; otherwise the text after the first '#',
            // or "" when there is none: "a#b#c" gives "b#c".
            if (isEmpty(input)) return input
            val index = input!!.indexOf('#')
            return if (index < 0) "" else input.substring(index + 1)
        }

        @JvmStatic
        fun substringBeforeHash(input: String?): String? {
            // Keeps the text before the first '#', or the whole input when there is none: "a#b#c"
            // gives "a".
            if (isEmpty(input)) return input
            val index = input!!.indexOf('#')
            return if (index < 0) input else input.substring(0, index)
        }

        @JvmStatic
        fun substringBeforeLast(input: String?, s: Char): String? {
            // Cuts at the last occurrence of s: "a.b.c" with '.' gives "a.b"; input without s
            // comes back whole, and null or empty input unchanged.
            if (isEmpty(input)) return input
            val index = input!!.lastIndexOf(s)
            return if (index < 0) input else input.substring(0, index)
        }

        @JvmStatic
        fun throwOnFailure(obj: Any?) {
            // Any value that is not a Failure, null included, passes silently; the counterpart
            // toFailure builds the wrapper this method unwraps.
            if (obj is Failure) throw obj.exception
        }

        @JvmStatic
        fun toDurationInUnit(
            l2: Long,
            durationUnit: DurationUnit,
        ): Long {
            // The range of l2, expressed in durationUnit, that still fits the nanosecond form.
            val max: Long =
                durationUnit.toTimeUnit()
                    .convert(
                        MAX_NANOS,
                        DurationUnit.NANOSECONDS.toTimeUnit(),
                    )
            if (-max <= l2 && l2 <= max) {
                // In range, the value is converted to nanoseconds and shifted left, leaving the
                // low bit 0: 5 seconds becomes 5_000_000_000 ns, stored as 10_000_000_000.
                return DurationUnit.NANOSECONDS.toTimeUnit().convert(l2, durationUnit.toTimeUnit()) shl 1
            }
            // Out of range, the value from c.q is clamped to ±MAX_MILLIS and stored through
            // encodeDurationRaw with the low bit 1.
            val durationMillis: Long =
                c.q(
                    l2,
                    durationUnit,
                    DurationUnit.MILLISECONDS,
                )
            return encodeDurationRaw(durationMillis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
        }

        @JvmStatic
        fun Fragment.createStateHolder(getter: IntCallback<Fragment>): ViewBindingDelegate =
            ViewBindingDelegate(getter)

        @JvmStatic
        fun parseIsoDuration(string: String): Duration {
            // Accepts an optional sign, then 'P', then days, then after 'T' hours, minutes and
            // seconds; e.g. "-PT1H30M" gives minus 90 minutes, while "", "+", "P" and "PT" are
            // rejected.
            val length = string.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            var i = 0
            val sign = string[0]
            if (sign == '+' || sign == '-') {
                i = 1
            }
            // Only '-' negates, and the sign applies to the whole sum at the end, not to each
            // component.
            val negative = i > 0 && string.startsWith('-')
            if (length <= i) {
                throw IllegalArgumentException("No components")
            }
            if (string[i] != 'P') {
                throw IllegalArgumentException()
            }
            i++
            if (i == length) {
                throw IllegalArgumentException()
            }
            var precededByT = false
            var last: DurationUnit? = null
            var result: Duration = Duration.ZERO
            while (i < length) {
                var ch = string[i]
                // 'T' may appear once and must be followed by at least one component, so "P1DT"
                // fails.
                if (ch == 'T') {
                    if (precededByT) {
                        throw IllegalArgumentException()
                    } else {
                        precededByT = true
                    }
                    i++
                    if (i == length) {
                        throw IllegalArgumentException()
                    }
                    continue
                }
                // Collects digits, signs and dots as one value token, so "1.5" and "-2" are read
                // whole before the unit letter.
                var numberStr = string.substring(i, run {
                    var i3 = i
                    while (i3 < string.length) {
                        ch = string[i3]
                        if (ch !in '0'..'9' && !"+-.".contains(ch)) {
                            break
                        }
                        i3++
                    }
                    i3
                })
                if (numberStr.length == 0) {
                    throw IllegalArgumentException()
                }
                i += numberStr.length
                // A value that runs to the end of the string has no unit letter after it and is
                // rejected.
                if (i < 0 || i >= string.length) {
                    throw IllegalArgumentException("Missing unit for value $numberStr")
                }
                val unitChar = string[i]
                i++
                val unit: DurationUnit = if (!precededByT) {
                    when (unitChar) {
                        'D' -> DurationUnit.DAYS
                        else ->
                            throw IllegalArgumentException(
                                "Invalid or unsupported duration ISO non-time unit: $unitChar",
                            )
                    }
                } else {
                    when (unitChar) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }

                // DurationUnit constants are declared from nanoseconds up to days, so each new
                // unit must be strictly smaller than the last: "PT1M1H" and "PT1H1H" both throw
                // here.
                if (last != null && last.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                last = unit
                val dotIndex = numberStr.indexOf('.')
                // Only seconds take a fraction: "1.25" adds 1 second from the whole part, then
                // ".25" converted through c.p; a dot in any other unit reaches parseLongSafely and
                // throws NumberFormatException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val wholePart = numberStr.substring(0, dotIndex)
                    result +=
                        parseLongSafely(wholePart).toDuration(unit)
                    val fractionalPart = numberStr.substring(dotIndex)
                    val fractionalValue = fractionalPart.toDouble()
                    val nanos =
                        c.p(
                            fractionalValue,
                            unit,
                            DurationUnit.NANOSECONDS,
                        )
                    if (nanos.isNaN())
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    val nanosLong = nanos.roundToLong()
                    // A fraction whose nanosecond count lies outside ±MAX_NANOS is instead rounded
                    // to whole milliseconds.
                    val nsPartDuration = if (nanosLong !in -MAX_NANOS..MAX_NANOS) {
                        c.p(
                            fractionalValue,
                            unit,
                            DurationUnit.MILLISECONDS,
                        ).roundToLong().toDuration(DurationUnit.MILLISECONDS)
                    } else {
                        nanosLong.toDuration(DurationUnit.NANOSECONDS)
                    }
                    result += nsPartDuration
                } else {
                    // Whole values go through parseLongSafely, so very long digit strings saturate
                    // to the Long limits instead of throwing.
                    val rawLong = parseLongSafely(numberStr)
                    result +=
                        rawLong.toDuration(unit)
                }
            }

            return if (negative) -result else result
        }

        @JvmStatic
        fun Bitmap.averageColor(): Int {
            // Samples a 10 by 10 grid at the centres of equal cells: for width 100, x = 0 reads
            // column (0.5 * 100) / 10 = 5.
            val sample = 10
            var rSum = 0L; var gSum = 0L; var bSum = 0L; var cnt = 0L
            val sw = width; val sh = height
            for (x in 0 until sample) { for (y in 0 until sample) {
                val px = (x + 0.5) * sw / sample; val py = (y + 0.5) * sh / sample
                // Coordinates are clamped into the bitmap, which keeps reads in bounds when the
                // bitmap is smaller than the grid.
                val c = getPixel(px.toInt().coerceIn(0, sw-1), py.toInt().coerceIn(0, sh-1))
                val a = Color.alpha(c); if (a == 0) continue
                // Channels are weighted by alpha, so fully transparent samples are skipped and
                // faint ones count less: red 200 at alpha 255 and red 0 at alpha 85 average to
                // 51000 / 340 = 150.
                rSum += Color.red(c) * a; gSum += Color.green(c) * a; bSum += Color.blue(c) * a; cnt += a
            }}
            // When every sample is fully transparent the result is mid grey.
            if (cnt == 0L) return Color.rgb(128, 128, 128)
            return Color.rgb((rSum/cnt).toInt().coerceIn(0, 255), (gSum/cnt).toInt().coerceIn(0, 255), (bSum/cnt).toInt().coerceIn(0, 255))
        }

        @JvmStatic
        fun checkAsmClassVersion(t: Any) {
            val clazz = t::class.java
            val basename = clazz.name.replace('.', '/')
            // ASM test classes and its Trace...Visitor and Check...Adapter classes, nested ones
            // included, return at once without reading any bytecode.
            if (basename.startsWith("org/objectweb/asm/") &&
                (basename.contains("Test\$") ||
                        Pattern.matches(
                            "org/objectweb/asm/util/Trace(Annotation|Class|Field|Method|Module|RecordComponent|Signature)Visitor(\\\$.*)?",
                            basename
                        ) ||
                        Pattern.matches(
                            "org/objectweb/asm/util/Check(Annotation|Class|Field|Method|Module|RecordComponent|Signature)Adapter(\\\$.*)?",
                            basename
                        ))
            ) {
                return
            }
            // The class file is read as a resource of the class's own loader; when it cannot be
            // found an IllegalStateException is thrown.
            val classStream =
                clazz.getClassLoader().getResourceAsStream("$basename.class")
                    ?: throw IllegalStateException("Bytecode not available, can't check class version")
            try {
                DataInputStream(classStream).use { dataInputStream ->
                    dataInputStream.readInt() // Skip the magic value.
                    // After the four-byte magic comes the class file's minor version, which must
                    // equal 65535 as the message requires; an I/O failure while reading is
                    // rethrown as IllegalStateException.
                    if (dataInputStream.readUnsignedShort() != 65535) {
                        throw IllegalStateException("ASM9_EXPERIMENTAL can only be used by classes compiled with --enable-preview")
                    }
                }
            } catch (exception: IOException) {
                throw IllegalStateException(
                    "I/O error, can't check class version",
                    exception
                )
            }
        }

        @JvmStatic
        fun normalizePath(path: String): String {
            // Splitting drops trailing empty segments, so "a/b/" and "a/b" give the same parts.
            val parts: MutableList<String> = path.split("/").dropLastWhile { it.isEmpty() }.toMutableList()
            var i = 0
            // Empty and "." segments are removed, and ".." removes itself and the segment before
            // it; i steps back so the segment now at that index is checked again. The loop stops
            // before the last segment, which is kept as is: "a/./b/../c" ends as [a, c].
            while (i < parts.size - 1) {
                if (parts[i].isEmpty() || parts[i] == ".") {
                    parts.removeAt(i)
                    i--
                } else if (parts[i] == "..") {
                    parts.removeAt(i - 1)
                    parts.removeAt(i - 1)
                    i -= 2
                }
                i++
            }
            val res = StringBuilder()
            // A leading '/' is restored here because its empty first segment is removed above:
            // "/a//b" gives "/a/b".
            if (path.startsWith("/")) {
                res.append('/')
            }
            for (j in parts.indices) {
                res.append(parts[j])
                if (j < parts.size - 1) {
                    res.append('/')
                }
            }
            return res.toString()
        }

        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            // Uses C(n, k) = C(n, n - k), so lower ends as the smaller of k and n - k and fewer
            // steps are needed.
            var upper = k
            var lower = n - k
            if (lower > upper) {
                val swap = lower
                lower = upper
                upper = swap
            }
            var result = 1
            var i = 1
            var j = n

            // multiply n(n-1)... down to the larger bound, dividing by 1, 2, ... on the way
            while (j > upper) {
                // After multiplying by j, result holds a product of consecutive integers divided
                // by 1..i-1, which i divides exactly, so no fraction is lost: C(5, 2) runs 5 / 1 =
                // 5, then 5 * 4 / 2 = 10.
                result *= j
                if (i <= lower) {
                    result /= i
                    i++
                }
                j--
            }

            // divide by the factors of the smaller bound that are still missing
            while (i <= lower) {
                result /= i
                i++
            }

            return result
        }

        /**
         * Compares two dotted version strings (i.e. 0.1.2 < 0.2.1) part by part; returns a negative number if version1 < version2,
         * a positive number if version1 > version2 and 0 if equal. Parts that are not numbers are skipped.
         */
        @JvmStatic
        fun isRtlChar(ch: Char): Boolean {
            // Every surrogate code unit counts, so any character outside the Basic Multilingual
            // Plane, emoji included, makes this true.
            return ch >= '\u0590' && ch <= '\u08ff' ||  // Hebrew, Arabic, etc.
                    ch >= '\ud800' && ch <= '\udfff' || // surrogates
                    ch >= '\ufb1d' && ch <= '\ufdff' || // Hebrew and Arabic presentation forms
                    ch >= '\ufe70' && ch <= '\ufefe' || // Arabic Presentation Forms-B
                    ch == '\u200f' || ch == '\u200e' || // RLM, LRM
                    ch >= '\u202a' && ch <= '\u202e' || // LRE, RLE, PDF, LRO, RLO
                    ch >= '\u2066' && ch <= '\u2069'    // LRI, RLI, FSI, PDI
        }

        @JvmStatic
        fun toFailure(exception: Throwable): Failure = Failure(exception)

        @JvmStatic
        fun divideRounded(
            n: Long,
            d: Long,
            mode: RoundingMode,
        ): Long {
            // div truncates toward zero and rem keeps the sign of n: -7 / 2 gives div -3 and rem
            // -1; a zero d throws ArithmeticException at this division.
            val div: Long = n / d
            val rem: Long = n - d * div

            return if (rem == 0L) {
                div
            } else {
                // signum is 1 when n and d share a sign and -1 otherwise, the direction that moves
                // div away from zero.
                val signum = 1 or ((n xor d) shr (Long.SIZE_BITS - 1)).toInt()
                val increment: Boolean =
                    when (mode) {
                        RoundingMode.UNNECESSARY -> {
                            if (rem != 0L) {
                                // This branch is reached only with a nonzero remainder, so
                                // UNNECESSARY always throws once rounding is needed.
                                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                            }
                            false
                        }

                        RoundingMode.DOWN -> false
                        RoundingMode.UP -> true

                        // CEILING increments only positive quotients and FLOOR only negative ones:
                        // -7 / 2 with FLOOR gives -3 + -1 = -4.
                        RoundingMode.CEILING -> signum > 0

                        RoundingMode.FLOOR -> signum < 0

                        RoundingMode.HALF_UP,
                        RoundingMode.HALF_DOWN,
                        RoundingMode.HALF_EVEN,
                        -> {
                            val absRem = kotlin.math.abs(rem)
                            // Compares the remainder with half the divisor without dividing:
                            // positive means past half, zero is an exact tie. For 7 / 2, absRem 1
                            // against 2 - 1 = 1 is a tie, and HALF_EVEN rounds the odd 3 up to 4.
                            val cmpRemToHalfDivisor = absRem - (kotlin.math.abs(d) - absRem)
                            when {
                                // tie case
                                cmpRemToHalfDivisor == 0L -> {
                                    when (mode) {
                                        RoundingMode.HALF_UP -> true
                                        RoundingMode.HALF_EVEN -> div and 1L != 0L
                                        else -> false
                                    }
                                }

                                else -> cmpRemToHalfDivisor > 0
                            }
                        }

                        else -> throw AssertionError()
                    }

                if (increment) div + signum else div
            }
        }

        @JvmStatic
        fun encodeDurationRaw(l: Long): Long = (l shl 1) + 1

        @JvmStatic
        fun millisToDuration(millis: Long): Long {
            // e.g. 1500 ms becomes 1_500_000_000 ns, stored as 3_000_000_000 with the low bit 0.
            return if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                // the `millis * 1_000_000` multiplication does not overflow
                (millis * NANOS_IN_MILLIS) shl 1
            } else {
                // the multiplication would overflow, so the value is clamped keeping millisecond precision
                encodeDurationRaw(
                    millis.coerceIn(-MAX_MILLIS, MAX_MILLIS),
                )
            }
        }

        @JvmStatic
        fun KotlinClassFinder.loadClassFile(
            classId: ClassId,
            jvmMetadataVersion: JvmMetadataVersion
        ): ClassSource? {
            // A missing class gives null; a non-null target that is not a ClassSource makes the
            // cast throw ClassCastException.
            val foundClass = findKotlinClass(classId, jvmMetadataVersion)
            return foundClass?.target as ClassSource?
        }

        @JvmStatic
        fun gcd(l1: Long, l2: Long): Long {
            var a = l1
            var b = l2
            c.j(a, "a")
            c.j(b, "b")

            // Simple cases
            if (a == 0L) return b
            if (b == 0L) return a

            // Binary GCD: first remove the common power of two from a and b.
            val m = a.countTrailingZeroBits()
            val n = b.countTrailingZeroBits()
            // k is the power of two both values share; after the shifts a and b are odd.
            val k = min(m, n)
            a = a shr m
            b = b shr n

            // Invariant: a and b are both odd (or a == b).
            while (a != b) {
                // For gcd(12, 18): k = 1, a = 3, b = 9; delta -6 makes b 3 and a 6, shifted down
                // to 3; now a == b, so the result is 3 shl 1 = 6.
                val delta = a - b
                // mask is all ones when delta is negative and zero otherwise, so the next lines
                // take the minimum and absolute value without branching.
                val mask = delta shr Long.Companion.SIZE_BITS - 1

                b += delta and mask // b = min(a, b)
                a = delta - (delta and mask) - (delta and mask) // a = |delta|
                a = a shr a.countTrailingZeroBits() // a = |delta| / 2^[trailing zeros]
            }

            // Restore the common power of two.
            return a shl k
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun createCheckableDrawable(context: Context, enabled: Drawable, disabled: Drawable, animate: Boolean): StateListDrawable {
            // StateListDrawable uses the first entry whose state matches, so the checked entry is
            // tried first; the checked state shows disabled and the unchecked state shows enabled.
            val stateList = StateListDrawable()
            stateList.addState(intArrayOf(android.R.attr.state_checked), disabled)
            stateList.addState(intArrayOf(-android.R.attr.state_checked), enabled)

            if (animate) {
                // The fade uses the platform short animation time for both entering and leaving a
                // state; with animate false no fade duration is set.
                val duration: Int = context.resources.getInteger(android.R.integer.config_shortAnimTime)
                stateList.setEnterFadeDuration(duration)
                stateList.setExitFadeDuration(duration)
            }

            return stateList
        }

        @JvmStatic
        @Composable
        fun getColors(): SummitColors {
            val colors: SummitColors =
                ColorsLocal.LocalColorScheme.current
            return colors
        }

        @JvmStatic
        fun formatDateRange(startDate: Long?, endDate: Long?): Pair<String?, String?> {
            // Each missing date stays null in the pair, and a single present date is formatted by
            // formatDate on its own.
            if (startDate == null && endDate == null) {
                return Pair.create(null, null)
            } else if (startDate == null) {
                return Pair.create(null, formatDate(endDate!!))
            } else if (endDate == null) {
                return Pair.create(formatDate(startDate), null)
            } else {
                val now = j0_2.f()
                val startCalendar = j0_2.g(null)
                startCalendar.timeInMillis = startDate
                val endCalendar = j0_2.g(null)
                endCalendar.timeInMillis = endDate

                // Only years are compared: a start in an earlier year and an end in the current
                // year are both formatted with their year.
                if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                    // Both dates in the current year: no year shown
                    if (startCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                        return Pair.create(
                            formatMonthDay(startDate, Locale.getDefault()),
                            formatMonthDay(endDate, Locale.getDefault())
                        )
                    }
                    // Same year, not the current one: year shown on the end date only
                    else {
                        return Pair.create(
                            formatMonthDay(startDate, Locale.getDefault()),
                            formatYearMonthDay(endDate, Locale.getDefault())
                        )
                    }
                }
                // Different years: year shown on both dates
                else {
                    return Pair.create(
                        formatYearMonthDay(startDate, Locale.getDefault()),
                        formatYearMonthDay(endDate, Locale.getDefault())
                    )
                }
            }
        }

        @JvmStatic
        fun formatDate(date: Long): String {
            val now = j0_2.f()
            val calendar = j0_2.g(null)
            calendar.timeInMillis = date

            // Only the year is compared with now, so any date in the current year, past or future,
            // is shown without its year.
            return if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                formatMonthDay(date, Locale.getDefault())
            } else {
                formatYearMonthDay(date, Locale.getDefault())
            }
        }

        @JvmStatic
        @Composable
        fun getDimensions(): SummitDimensions {
            // Like getColors, reads a composition local and must be called during composition.
            return DimensionsLocal.LocalDimensions.current
        }

        @JvmStatic
        fun analyzeBidi(text: CharSequence): BidiRuns {
            val len = text.length

            // Styled text keeps its own count of right-to-left characters
            val hasRtl = if (text is StyledText) text.rtlCount > 0 else text.any { isRtlChar(it) }
            if (!hasRtl) {
                val runs = longArrayOf(BidiSupport.packRun(0, 0))
                return BidiRuns(runs, len)
            }

            // Takes the shared buffer and clears the cache inside the lock, so two threads never
            // write into the same array at once.
            val chars: CharArray? = synchronized(BidiSupport::class.java) {
                val cached = BidiSupport.charCache
                BidiSupport.charCache = null
                cached
            }
            // The cached buffer is reused only when it is large enough; otherwise a new array of
            // exact length is made.
            val buf = if (chars == null || chars.size < len) CharArray(len) else chars
            TextUtils.getChars(text, 0, len, buf, 0)

            val charLimit = text.length
            // The paragraph defaults to left-to-right, and each run is packed as its start index
            // and embedding level.
            val bidi = Bidi(buf, 0, null, 0, charLimit, Bidi.DIRECTION_LEFT_TO_RIGHT)

            val runCount = bidi.runCount
            val runs = LongArray(runCount)
            for (i in 0 until runCount) {
                val start = bidi.getRunStart(i)
                val level = bidi.getRunLevel(i)
                runs[i] = BidiSupport.packRun(start, level)
            }

            // Only buffers of at most 1000 chars go back to the cache, so one long text does not
            // keep a large array alive.
            if (buf.size <= 1000) {
                synchronized(BidiSupport::class.java) {
                    BidiSupport.charCache = buf
                }
            }

            return BidiRuns(runs, len)
        }

        @JvmStatic
        @Composable
        fun getTypography(): SummitTypography {
            return SummitTypographyLocal.LocalTypography.current
        }

        @JvmStatic
        fun formatMonthDay(date: Long, locale: Locale): String =
            j0_2.b("MMMd", locale).format(Date(date))

        @JvmStatic
        fun countCombinations(
            units: IntArray,
            maxUnit: Int,
            noConsecutiveEqualUnits: Boolean,
        ): Int {
            // totalUnits starts as the sum of all entries and shrinks by each position's value as
            // the walk moves right, so remaining always counts what later positions must share.
            var totalUnits = 0
            for (u in units) totalUnits += u

            var count = 0
            var seenFilter = 0

            // The last position is not looped over, since its value is forced once earlier ones
            // are fixed; for each position, each smaller value it could take adds the number of
            // ways to fill the positions after it.
            for (firstUnit in 0..units.size - 2) {
                val firstUnitMask = 1 shl firstUnit
                seenFilter = seenFilter or firstUnitMask

                var firstUnitSize = 1
                while (firstUnitSize < units[firstUnit]) {
                    val remaining = totalUnits - firstUnitSize

                    // binomial(remaining - 1, k - 1) counts ways to split remaining into k
                    // positive parts, k being the positions after this one: 5 into 2 parts gives
                    // binomial(4, 1) = 4.
                    var combs = binomial(remaining - 1, units.size - firstUnit - 2)
                    // With the flag set and seenFilter at 0, the splits in which every part is at
                    // least 2 are subtracted, binomial(remaining - k - 1, k - 1), provided
                    // remaining is at least 2k.
                    if (noConsecutiveEqualUnits && seenFilter == 0) {
                        if (remaining - (units.size - firstUnit - 1) >= units.size - firstUnit - 1) {
                            combs -= binomial(remaining - (units.size - firstUnit), units.size - firstUnit - 2)
                        }
                    }
                    // With two or more positions left, splits where one part exceeds maxUnit are
                    // subtracted once for each position that could hold it; with one left, that
                    // part is remaining itself and is dropped when above maxUnit.
                    if (units.size - firstUnit - 1 > 1) {
                        var adjacentPairs = 0
                        for (secondUnitSize in remaining - (units.size - firstUnit - 2) downTo maxUnit + 1) {
                            adjacentPairs += binomial(
                                remaining - secondUnitSize - 1,
                                units.size - firstUnit - 3,
                            )
                        }
                        combs -= (units.size - firstUnit - 1) * adjacentPairs
                    } else {
                        if (remaining > maxUnit) {
                            combs -= 1
                        }
                    }
                    count += combs
                    firstUnitSize++
                    seenFilter = seenFilter and firstUnitMask.inv()
                }

                totalUnits -= firstUnitSize
            }

            return count
        }

        @JvmStatic
        fun resolveIconTypeface(icon: IconFont): Typeface {
            // A missing IconRegistry.context, any exception from getFont and a null font all fall
            // back to Typeface.DEFAULT, so this method does not throw.
            return runCatching {
                val context = IconRegistry.context ?: throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
                ResourcesCompat.getFont(context, icon.fontRes)
            }.getOrNull() ?: Typeface.DEFAULT
        }
    }
}
