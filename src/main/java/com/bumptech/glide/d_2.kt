package com.bumptech.glide

import android.content.res.Resources
import android.util.TypedValue

/**
 * The app's dp-to-px helper, under the name the decompiled callers use (no Glide release has
 * this class).
 */
@Suppress("ClassName")
object d_2 {
    /** dp to px with the system display metrics. */
    @JvmStatic
    fun n(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun n(dp: Int): Float = n(dp.toFloat())
}
