/*
 * A shortcut over the iconics colorInt property: one colour for the whole glyph.
 */
package icontint

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt

/** Draws the icon in [color]. */
fun IconicsDrawable.tint(color: Int) {
    colorInt = color
}
