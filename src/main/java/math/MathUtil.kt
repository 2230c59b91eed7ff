/*
 * Clamps numbers, builds half-open int ranges and sets an Iconics drawable's size in dp.
 */
package math

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp

/** Clamping, ranges and drawable sizes in dp. */
object MathUtil {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * Unlike coerceIn, which throws when min > max, this returns min in that case.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    /** The indices from [start] up to, not including, [end]. */
    @JvmStatic
    fun range(start: Int, end: Int): IntRange = start until end

    @JvmStatic
    fun setSizeDp(drawable: IconicsDrawable, dp: Int) {
        drawable.sizeDp = dp
    }
}
