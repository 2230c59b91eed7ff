/*
 * Tints both the progress track and the thumb with one ColorStateList of the accent colour. It is
 * applied once at construction and skipped in the layout editor's preview.
 */
package com.mivavan.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import theme.ThemeColors

/** A seek bar in the theme's accent colour. */
class ThemeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    init {
        if (!isInEditMode) {
            val accent = ColorStateList.valueOf(ThemeColors.accentColor(context))
            progressTintList = accent
            thumbTintList = accent
        }
    }
}
