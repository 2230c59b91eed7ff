/*
 * Applies a transparency slider value to an open ColorPickerDialog by rewriting the alpha of every
 * preset, every shade panel and the dialog's current colour, keeping their RGB. Shade borders and
 * check-image tints switch once the colours become fairly transparent, so the swatches stay
 * visible. The first call stores each shade frame's original border colour in the frame's tag.
 * Later calls restore the border from that tag when transparency drops again.
 */
package com.jaredrummler.android.colorpicker

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.ColorUtils

/**
 * The reader's transparency slider of the colour picker: sets [progress] (0..255, transparency)
 * as the alpha of the presets, the shade panels and the current colour. It reads the dialog's
 * package-private views, hence this package.
 */
fun applyTransparency(dialog: ColorPickerDialog, progress: Int) {
    // Progress is transparency from 0 to 255. The percentage is truncated, e.g. 128 shows
    // "50%". Alpha is the inverse: progress 0 gives 255, fully opaque.
    dialog.transparencyPercText.text = "${(progress * 100.0 / 255.0).toInt()}%"
    val alpha = 255 - progress
    // The presets are rewritten in place in the adapter's own list, which is why
    // notifyDataSetChanged has to follow for the grid to redraw them.
    val adapter = dialog.adapter
    // Only the alpha of each preset changes; the RGB values are kept in place.
    for (index in adapter.colors.indices) {
        val color = adapter.colors[index]
        adapter.colors[index] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
    adapter.notifyDataSetChanged()
    // Every child of shadesLayout must be a FrameLayout holding both views with these ids; the
    // cast and the later property calls depend on it.
    for (index in 0 until dialog.shadesLayout.childCount) {
        val frameLayout = dialog.shadesLayout.getChildAt(index) as FrameLayout
        val panelView = frameLayout.findViewById<ColorPanelView>(
            com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view
        )
        val imageView = frameLayout.findViewById<ImageView>(
            com.jaredrummler.android.colorpicker.R.id.cpv_color_image_view
        )
        // The tag is set only once, so it keeps the border colour from before any transparency
        // change.
        if (frameLayout.tag == null) {
            // 记住原始边框颜色，透明度恢复时使用
            frameLayout.tag = panelView.borderColor
        }
        // Because only the alpha is replaced each time, the RGB survives repeated calls. For
        // example, progress 200 and then 0 gives alpha 55 and then 255 on the same RGB.
        val color = panelView.color
        val argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        // At alpha 165 or lower (progress 90 or more), the border uses the swatch colour
        // forced opaque; above that, the stored original border comes back.
        if (alpha <= 165) {
            // OR with 0xFF000000 forces the alpha byte to 255. For example, red at alpha 100 gets
            // a fully opaque red border.
            panelView.borderColor = argb or 0xFF000000.toInt()
        } else {
            panelView.borderColor = frameLayout.tag as Int
        }
        // Only panels whose tag is true get the image tint. It is black when the swatch is
        // mostly transparent or light (luminance 0.65 or more), otherwise white.
        if (panelView.tag != null && panelView.tag as Boolean) {
            if (alpha <= 165) {
                imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            } else if (ColorUtils.calculateLuminance(argb) >= 0.65) {
                imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            } else {
                imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
        // The panel colour is set last, after the border and the tint were chosen from the same
        // argb.
        panelView.color = argb
    }
    // The current colour keeps its RGB and takes the new alpha.
    dialog.color = Color.argb(alpha, Color.red(dialog.color), Color.green(dialog.color), Color.blue(dialog.color))

}
