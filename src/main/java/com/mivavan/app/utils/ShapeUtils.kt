/*
 * Builds view backgrounds in code: rounded GradientDrawables with optional strokes, LayerDrawables
 * that lay a one-pixel divider over a plain colour, a horizontal gradient, and a ripple around the
 * existing background. Sizes named in dp are converted by dp(), which uses the system display
 * metrics, not a context's; sizes named Px are used as pixels unchanged. Every helper replaces
 * view.background outright, except setRippleBackground, which keeps the old background inside the
 * ripple. The View extension at the end fixes the card radius at 28 px and has no border by
 * default.
 */
package com.mivavan.app.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * Backgrounds drawn from shapes: rounded fills and strokes, and one-pixel divider edges.
 */
object ShapeUtils {
    /**
     * Uses the system resources' density. On a screen with density 2.0, dp(12f) gives 24f.
     */
    private fun dp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, android.content.res.Resources.getSystem().displayMetrics
    )

    /**
     * A filled shape with corners of [radiusDp]. The last argument (12 at every call) is not used
     * by the drawable.
     */
    @JvmStatic
    fun createCardDrawable(radiusDp: Float, color: Int, @Suppress("UNUSED_PARAMETER") unused: Int): Drawable =
        GradientDrawable().apply {
            // Example: radiusDp 8 at density 3 gives 24 px corners.
            cornerRadius = dp(radiusDp)
            setColor(color)
        }

    /** A [strokeDp] wide border of [strokeColor] around [fillColor], with corners of [radiusDp]. */
    @JvmStatic
    fun applyRoundedBackground(view: View, strokeDp: Float, strokeColor: Int, fillColor: Int, radiusDp: Int) {
        view.background = GradientDrawable().apply {
            cornerRadius = dp(radiusDp.toFloat())
            setColor(fillColor)
            // The stroke is never thinner than 1 px. Example: strokeDp 0.3 at density 2 gives 0.6,
            // which truncates to 0 and is raised to 1.
            setStroke(dp(strokeDp).toInt().coerceAtLeast(1), strokeColor)
        }
    }

    @JvmStatic
    fun setTopDividerBackground(view: View, dividerColor: Int, backgroundColor: Int) =
        setDividerBackground(view, dividerColor, backgroundColor, Gravity.TOP)

    @JvmStatic
    fun setRightDividerBackground(dividerColor: Int, view: View, backgroundColor: Int) =
        setDividerBackground(view, dividerColor, backgroundColor, Gravity.END)

    @JvmStatic
    fun setBottomDividerBackground(dividerColor: Int, view: View, backgroundColor: Int) =
        setDividerBackground(view, dividerColor, backgroundColor, Gravity.BOTTOM)

    /** [backgroundColor] with a one-pixel line of [dividerColor] along the [edge]. */
    private fun setDividerBackground(view: View, dividerColor: Int, backgroundColor: Int, edge: Int) {
        // Layer 0 fills the whole view in backgroundColor; layer 1, the divider, is drawn on top
        // of it.
        val layers = LayerDrawable(arrayOf(ColorDrawable(backgroundColor), ColorDrawable(dividerColor)))
        if (edge == Gravity.END) {
            layers.setLayerGravity(1, Gravity.END or Gravity.FILL_VERTICAL)
            layers.setLayerWidth(1, 1)
        } else {
            layers.setLayerGravity(1, edge or Gravity.FILL_HORIZONTAL)
            layers.setLayerHeight(1, 1)
        }
        view.background = layers
    }

    /** A left-to-right gradient from [startColor] to [endColor]. */
    @JvmStatic
    fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
        view.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    }

    /** Wraps the view's background in a touch ripple of [rippleColor]. */
    @JvmStatic
    fun setRippleBackground(rippleColor: Int, view: View) {
        // Calls nest: the current background, including a ripple set by an earlier call, becomes
        // the content of the new ripple. No mask is given.
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), view.background, null)
    }

    /** A card of [color] with corners of [radiusPx], framed in [strokeColor] unless that is 0. */
    @JvmStatic
    fun applyCardBackground(view: View, color: Int, strokeColor: Int, radiusPx: Int) {
        view.background = GradientDrawable().apply {
            // The radius is used as pixels, unlike the dp radii above. Only the 1.5 dp stroke is
            // converted: at density 3 it is 4.5, truncated to 4 px.
            cornerRadius = radiusPx.toFloat()
            setColor(color)
            if (strokeColor != 0) setStroke(dp(1.5f).toInt(), strokeColor)
        }
    }

    /** A small orange label with white text and corners of [radiusPx]. */
    @JvmStatic
    fun applyOrangeTagStyle(view: TextView, strokeColor: Int, radiusPx: Int) {
        view.setTextColor(Color.WHITE)
        applyCardBackground(view, Color.parseColor("#FFFF7E5A"), strokeColor, radiusPx)
    }

    /** A debug line to the app's log under [tag]. */
    fun logWithTag(tag: String, message: String) = logging.AppLogger.debug("$tag: $message")

    /**
     * Logs "ShapeUtils: message" through logWithTag.
     */
    fun logMessage(message: String) = logWithTag("ShapeUtils", message)
}

/**
 * Kotlin shorthand for ShapeUtils.applyCardBackground with corners of 28 px and, by default, no
 * border.
 */
fun View.applyCardBackground(color: Int, strokeColor: Int = 0) = ShapeUtils.applyCardBackground(this, color, strokeColor, 28)
