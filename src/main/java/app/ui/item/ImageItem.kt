/*
 * Shows the item's string value in its ImageView. File and network URLs go to Glide. Data URLs are
 * Base64-decoded and shown either as an AndroidSVG picture or as a bitmap passed to Glide. Any
 * other value, or no value, falls back to placeholderRes when one is set. The animate flag adds a
 * cross-fade to each Glide load.
 */
package app.ui.item

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caverock.androidsvg.SVG

class ImageItem constructor(widgetId: Int) : BaseItemView(widgetId) {

    var model: Any? = null

    /** Told the picked image's uri, or null and the picker's error message. */
    var loader: ((Uri?, String?) -> Any?)? = null

    var launcher: ActivityResultLauncher<Intent>? = null

    /** What a tap on the row or its image does (the renderer sets it: open the picker). */
    @JvmField
    var clickAction: (() -> Any?)? = null

    var cacheKey: String? = null

    /** Loads fade in. */
    var animate = false

    var placeholderRes: Int? = null

    var hint: String? = null

    /** The value: a file, network or data URL, or null. */
    val url: String get() = stringValue

    override fun updateView() {
        val v = widget
        if (v != null && v is ImageView) {
            if (value != null) {
                // Every non-null value starts on a hardware layer. Only the SVG branch switches to
                // a software layer before it sets a PictureDrawable.
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                if (URLUtil.isFileUrl(url) || URLUtil.isNetworkUrl(url)) {
                    //File or Network URL
                    val request = Glide.with(v).load(url)
                    if (animate) {
                        request.transition(DrawableTransitionOptions.withCrossFade()).into(v)
                    } else {
                        request.into(v)
                    }
                    if (model != null) {
                        return
                    }

                } else if (URLUtil.isDataUrl(url)) {
                    //Data URL
                    val data = url.substring(url.indexOf(",") + 1)
                    val bitmap = try {
                        // Invalid Base64 throws IllegalArgumentException. The placeholder is then
                        // shown if one is set, and nothing else is loaded.
                        android.util.Base64.decode(data, android.util.Base64.DEFAULT)
                    } catch (e: IllegalArgumentException) {
                        placeholderRes?.let { Glide.with(v).load(it).dontTransform().into(v) }
                        return
                    }
                    val head = url.substring(0, url.indexOf(","))
                    // Only this exact head takes the SVG path. Any other data URL, such as
                    // data:image/png;base64, is decoded with BitmapFactory.
                    if ("data:image/svg+xml;base64" == head) {
                        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        // The decoded bytes are read as UTF-8 SVG text and rendered once to a
                        // Picture.
                        val svg = SVG.getFromString(String(bitmap))
                        val drawable = PictureDrawable(svg.renderToPicture(null))
                        v.setImageDrawable(drawable)
                    } else {
                        val drawable = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)
                        // Glide with ImageView
                        val request = Glide.with(v).load(drawable!!)
                        if (animate) request.transition(DrawableTransitionOptions.withCrossFade()).into(v) else request.into(v)
                    }
                    if (model != null) {
                        return
                    }

                } else {
                    // Resource
                    val res = placeholderRes
                    // A value that is neither a file, network nor data URL is not loaded itself.
                    // Only the placeholder is shown, and without one the view keeps its previous
                    // image.
                    if (res != null) {
                        // Glide Resource
                        val request = Glide.with(v).load(res).dontTransform()
                        if (animate) {
                            request.transition(DrawableTransitionOptions.withCrossFade()).into(v)
                        } else {
                            request.into(v)
                        }
                        if (model != null) {
                            return
                        }
                    }
                }
            } else {
                // With no value the placeholder is shown, or the view is left untouched if none is
                // set.
                val res = placeholderRes
                if (res != null) {
                    // Glide Resource
                    val request = Glide.with(v).load(res).dontTransform()
                    if (animate) {
                        request.transition(DrawableTransitionOptions.withCrossFade()).into(v)
                    } else {
                        request.into(v)
                    }
                }
            }
        }
    }
}
