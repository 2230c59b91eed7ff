/*
 * Each helper sets a single property of the iconics drawable; setIconSize does the same as the
 * setIconSize extension in iconsize.
 */
package iconutil

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp

/** Sizing and centring of icon-font drawables. */
object MathUtil {
    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Int) {
        drawable.sizeDp = sizeDp
    }

    /** Draws the glyph inside the font's own bounds, so it sits centred in the drawable. */
    @JvmStatic
    fun centerIcon(drawable: IconicsDrawable) {
        drawable.respectFontBounds = true
    }
}
