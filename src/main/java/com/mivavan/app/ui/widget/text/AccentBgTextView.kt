/*
 * Paints itself from the theme through upBackground, which builds a rounded GradientDrawable in
 * the accent colour and picks the text colour. Both the constructor and setRadius call it after
 * changing radius, which is held in pixels. The colours are taken only at those moments.
 */
package com.mivavan.app.ui.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import com.mivavan.app.R
import theme.ThemeColors

/**
 * A label on a rounded background in the theme's accent colour, its text black or white,
 * whichever reads on that colour.
 */
class AccentBgTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var radius = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccentBgTextView)
        // The radius from XML arrives already in pixels, while setRadius converts from dp; for
        // example, 8 dp at density 2.75 gives 22 px.
        radius = typedArray.getDimensionPixelOffset(R.styleable.AccentBgTextView_radius, radius)
        typedArray.recycle()
        upBackground()
    }

    /** Corner radius in dp. */
    fun setRadius(radius: Int) {
        this.radius = (radius * resources.displayMetrics.density).toInt()
        upBackground()
    }

    private fun upBackground() {
        val accent = ThemeColors.accentColor(context)
        background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(accent)
        }
        // A luminance at or above 0.5, such as pure yellow, gets black text, and darker accents
        // get white text.
        setTextColor(if (ColorUtils.calculateLuminance(accent) >= 0.5) Color.BLACK else Color.WHITE)
    }
}
