/*
 * Uses the same pattern as IconButton for a title view: icon, side and padding are only stored
 * until b() passes them to showIcon, so set them first and call b() afterwards. Side and padding
 * are public properties here.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.segment.SegmentElement
import buttonicons.IconLocation

/** A form title showing an optional icon beside its text; [b] applies icon, side and padding. */
class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var iconLocation = IconLocation.LEFT
    var iconPadding = 0
    private var icon: Drawable? = null
    private var element: SegmentElement? = null

    fun setIcon(drawable: Drawable?) { icon = drawable }

    fun setListener(element: SegmentElement?) { this.element = element }

    fun b() = showIcon(this, icon, iconLocation, iconPadding)
}
