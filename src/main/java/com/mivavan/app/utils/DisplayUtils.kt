/*
 * Converts dp to pixels with the system's display metrics, not an activity's resources, so 10 dp
 * at density 3 gives 30 px; the Int overload only widens to Float.
 */
package com.mivavan.app.utils

import android.content.res.Resources
import android.util.TypedValue

/** The app's dp-to-px helper. */
object DisplayUtils {
    /** dp to px with the system display metrics. */
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
}
