/*
 * Receives activity results for the style edit dialog: type 0 handles a background image pick and
 * any other type a font pick. The image branch finds the background image element in the dialog's
 * form and loads the returned URI into its ImageView with Glide. It then reports the URI, or an
 * error, through the element's loader. The font branch finds its element through the scope extra
 * and the dialog's value cache, then stores and shows the chosen file name.
 */
package com.mivavan.app.ui.book.read.config

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.click.FontPickerBuilder
import app.ui.item.ImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ReadStyleResultCallback(
    private val dialog: ReadStyleEditDialog,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                kotlin.runCatching {
                    // Element keys are the form item's ordinal plus 1000. If the lookup or the
                    // cast throws, runCatching absorbs it and the result is ignored.
                    dialog.formBuilder.getElement(StyleFormItem.BACKGROUND_IMAGE.ordinal + 1000) as ImageItem
                }.onSuccess { element ->
                    val resultCode = result.resultCode
                    val data = result.data
                    if (resultCode != Activity.RESULT_OK) {
                        // Result code 64 is the only non-OK code acted on: it passes a null URI
                        // and the "extra.error" message, or "Unknown Error!", to the loader. Any
                        // other non-OK code, including a cancel, does nothing.
                        if (resultCode == 64) {
                            element.loader?.invoke(null, data?.getStringExtra("extra.error") ?: "Unknown Error!")
                        }
                    } else if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val imageView = element.widget as ImageView
                            val transform = element.animate
                            // Glide's load(Uri) handles android.resource URIs itself.
                            val request = Glide.with(imageView).`as`(Drawable::class.java).load(uri)
                            // element.animate decides whether a cross-fade transition is used. The
                            // loader gets the URI as soon as the request is started, not when
                            // loading finishes.
                            if (transform) {
                                request.transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                            } else {
                                request.into(imageView)
                            }
                            element.loader?.invoke(uri, null)
                        }
                    }
                }
            }
            else -> {
                val scope = result.data?.getStringExtra("result_font_scope")
                if (scope != null) {
                    // The cache maps the scope string to the element key. A missing scope, a
                    // missing entry or a failed lookup leaves everything unchanged.
                    val tag = dialog.formValueCache[scope] as Int?
                    if (tag != null) {
                        kotlin.runCatching {
                            dialog.formBuilder.getElement(tag) as FontPickerBuilder
                        }.onSuccess { element ->
                            val resultCode = result.resultCode
                            val data = result.data
                            // The scope is checked again against the element's own key, so a
                            // result meant for another picker is dropped. A missing file name
                            // falls back to "".
                            if (resultCode == Activity.RESULT_OK && data != null
                                && data.getStringExtra("result_font_scope") == element.key
                            ) {
                                val fileName = data.getStringExtra("result_font_file_name") ?: ""
                                // The value is set before refreshView so that the view shows it,
                                // and onFontSelected runs last with the same name.
                                element.value = fileName
                                element.refreshView()
                                element.onFontSelected?.invoke(fileName)
                            }
                        }
                    }
                }
            }
        }
    }
}
