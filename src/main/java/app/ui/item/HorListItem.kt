/*
 * Immutable settings for one cell: title text, color and size, a background from a color, image
 * URL or drawable, a number label with its own styling, and a border color.
 */
package app.ui.item

import android.graphics.drawable.Drawable

data class HorListItem(
    val titleLabelText: String? = null,
    val titleLabelColor: Int? = null,
    val titleLabelTextSize: Int = 16,
    val cellBGColor: Int? = null,
    val cellBGImageUrl: String? = null,
    val cellBGDrawable: Drawable? = null,

    val numberText:String? = null,
    val numberTextColor: Int? = null,
    val numberTextSize: Float = 12F,
    val numberBGColor: Int? = null,
    val cellBorderColor:Int? = null
)
