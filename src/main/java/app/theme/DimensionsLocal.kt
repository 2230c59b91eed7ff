/*
 * Exposes the CompositionLocal through which composables read SummitDimensions; @JvmField lets
 * Java reach it as a plain static field.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object DimensionsLocal {
    /**
     * A static local, so changing the provided value recomposes the whole subtree. The default is
     * a new SummitDimensions.
     */
    @JvmField
    val LocalSummitDimensions = staticCompositionLocalOf { SummitDimensions() }
}
