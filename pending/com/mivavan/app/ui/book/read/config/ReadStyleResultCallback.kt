package com.mivavan.app.ui.book.read.config

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import form.ImageElement
import formfield.FontElement
import imageload.ImageOptions

class ReadStyleResultCallback(
    private val dialog: ReadStyleEditDialog,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                kotlin.runCatching {
                    // Form element tags are the enum ordinal plus 1000; runCatching skips the
                    // result if the element is missing or has another type.
                    dialog.formBuilder.getElement(StyleEditItem.BACKGROUND_IMAGE.ordinal + 1000) as ImageElement
                }.onSuccess { element ->
                    val resultCode = result.resultCode
                    val data = result.data
                    if (resultCode != Activity.RESULT_OK) {
                        // Result code 64 is treated as an error and forwards the "extra.error"
                        // message, with "Unknown Error!" when it is absent; other failure codes
                        // are ignored.
                        if (resultCode == 64) {
                            element.onImageResult?.invoke(null, data?.getStringExtra("extra.error") ?: "Unknown Error!")
                        }
                    } else if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val imageView = element.view as ImageView
                            val transform = element.transformImage
                            val requestBuilder = com.bumptech.glide.b_2.e(imageView).j(Drawable::class.java)
                            var request = requestBuilder.E(uri)
                            // android.resource URIs go through requestBuilder.z before the image
                            // is loaded.
                            if ("android.resource" == uri.scheme) {
                                request = requestBuilder.z(request)
                            }
                            if (transform) {
                                request.a(ImageOptions.transformOptions()).C(imageView)
                            } else {
                                request.C(imageView)
                            }
                            // The callback gets the uri only after the image load has been
                            // started.
                            element.onImageResult?.invoke(uri, null)
                        }
                    }
                }
            }
            else -> {
                // The font scope in the result picks which form element to update; an unknown
                // scope does nothing.
                val scope = result.data?.getStringExtra("result_font_scope")
                if (scope != null) {
                    val tag = dialog.fontScopeTags[scope]
                    if (tag != null) {
                        kotlin.runCatching {
                            dialog.formBuilder.getElement(tag) as FontElement
                        }.onSuccess { element ->
                            val resultCode = result.resultCode
                            val data = result.data
                            // The scope is checked again against the element's own scope, so a
                            // result meant for another font field is ignored.
                            if (resultCode == Activity.RESULT_OK && data != null
                                && data.getStringExtra("result_font_scope") == element.fontScope
                            ) {
                                // A missing file name becomes an empty string, and that empty
                                // value is still passed to setFontFile.
                                val fileName = data.getStringExtra("result_font_file_name") ?: ""
                                element.setFontFile(fileName)
                                element.refreshView()
                                element.onFontChanged?.invoke(fileName)
                            }
                        }
                    }
                }
            }
        }
    }
}
