/*
 * Pairs a single tint helper with five shared mutable fields that any caller reads and writes
 * directly as Java fields.
 */
package tint

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints icons; also holds the two highlighted read-aloud targets (cleared when reading aloud stops).
 */
object TintUtils {
    @JvmField
    var firstTarget: Any? = null

    @JvmField
    var firstIndex: Int = 0

    @JvmField
    var secondTarget: Any? = null

    @JvmField
    var secondIndex: Int = 0

    @JvmField
    var active: Boolean = false

    /**
     * Tints the drawable in place with one colour.
     */
    @JvmStatic
    fun applyTint(icon: Drawable, color: Int) {
        // setTint changes the drawable object itself, so every view using that same object shows
        // the new colour.
        DrawableCompat.setTint(icon, color)
    }
}
