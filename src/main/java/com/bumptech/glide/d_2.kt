package com.bumptech.glide

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.Button
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.qqface.QMUIQQFaceView

/**
 * Small view helpers of the app, under the name the decompiled callers use (no Glide release has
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

    /** Sets the title of a top bar. */
    @JvmStatic
    fun T(topBar: QMUITopBarLayout, title: String?): QMUIQQFaceView = topBar.setTitle(title)

    /** Adds a text button on the left of a top bar. */
    @JvmStatic
    fun a(topBar: QMUITopBarLayout, text: String): Button = topBar.addLeftTextButton(text, View.generateViewId())

    /** Adds a text button on the right of a top bar. */
    @JvmStatic
    fun c(topBar: QMUITopBarLayout, text: String): Button = topBar.addRightTextButton(text, View.generateViewId())
}
