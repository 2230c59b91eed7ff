/*
 * The button stores an icon, its side and its padding without showing them. b() hands all three to
 * showIcon, which places the icon in a single compound-drawable slot, so the setters take effect
 * only when b() is called after them.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import buttonicons.IconLocation

/** A button showing an optional icon beside its text; [b] applies icon, side and padding. */
class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    private var icon: Drawable? = null
    private var iconLocation = IconLocation.LEFT
    private var iconPadding = 0

    fun setIcon(drawable: Drawable?) { icon = drawable }

    fun setIconLocation(location: IconLocation) { iconLocation = location }

    fun setIconPadding(padding: Int) { iconPadding = padding }

    fun b() = showIcon(this, icon, iconLocation, iconPadding)
}

/** Puts [icon] on the [location] side of [view]'s text, [padding] px away; null removes it. */
internal fun showIcon(view: TextView, icon: Drawable?, location: IconLocation, padding: Int) {
    // Only the slot that matches location receives the icon and the others get null, which also
    // clears an icon that an earlier call left on another side.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        icon.takeIf { location == IconLocation.LEFT },
        icon.takeIf { location == IconLocation.TOP },
        icon.takeIf { location == IconLocation.RIGHT },
        icon.takeIf { location == IconLocation.BOTTOM }
    )
    view.compoundDrawablePadding = padding
}
