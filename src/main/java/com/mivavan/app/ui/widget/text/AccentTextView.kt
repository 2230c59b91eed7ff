/*
 * Sets the accent text colour once, at construction. The layout editor preview keeps its XML
 * colour, and later theme changes do not reach the view.
 */
package com.mivavan.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import theme.ThemeColors

/**
 * Text in the theme's accent colour.
 */
class AccentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            setTextColor(ThemeColors.accentColor(context))
        }
    }
}
