/*
 * Tints the box's button with the accent colour from ThemeColors once, at construction. The layout
 * editor's preview is left untinted, and a later colour change isn't picked up.
 */
package com.mivavan.app.lib.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import theme.ThemeColors

/** A check box in the theme's accent colour. */
class ThemeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    init {
        if (!isInEditMode) {
            buttonTintList = ColorStateList.valueOf(ThemeColors.accentColor(context))
        }
    }
}
