/*
 * Dropping the button drawable removes the radio mark, and centre gravity puts the label in the
 * middle; the segment's look comes from the background its group sets.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A segment of a [SegmentedGroup]: a radio button without the round mark, its label centred.
 */
class RadioButtonCenter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {
    init {
        buttonDrawable = null
        gravity = Gravity.CENTER
    }
}
