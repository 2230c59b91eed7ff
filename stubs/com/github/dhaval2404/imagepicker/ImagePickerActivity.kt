// Stand-in for ImagePicker's ImagePickerActivity (com.github.dhaval2404.imagepicker), not served by
// Maven Central. Needs an <activity> entry in the manifest.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Takes an image from the gallery, the camera, or the file given in the extras, crops it to the
 * chosen aspect ratio (centred), scales it into the largest width/height and compresses it as JPEG
 * below the largest file size. Returns RESULT_OK with the file's Uri as data, RESULT_ERROR with
 * a message in EXTRA_ERROR, or RESULT_CANCELED.
 */
class ImagePickerActivity : ComponentActivity() {

    private val pickGallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) cancel() else process { contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } }
    }

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) cancel() else process { bitmap }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val extras = intent.extras ?: Bundle()
        val path = extras.getString(ImagePicker.EXTRA_IMAGE_PATH)
        val provider = if (Build.VERSION.SDK_INT >= 33) extras.getSerializable(ImagePicker.EXTRA_PROVIDER, ImageProvider::class.java)
        else @Suppress("DEPRECATION") (extras.getSerializable(ImagePicker.EXTRA_PROVIDER) as ImageProvider?)
        when {
            path != null -> process { BitmapFactory.decodeFile(path) }
            // The camera path gets only the small preview bitmap from TakePicturePreview, while
            // ImagePicker's camera saves the full-size photo to a file.
            provider == ImageProvider.CAMERA -> takePhoto.launch(null)
            else -> pickGallery.launch("image/*")
        }
    }

    /** Loads the image off the main thread, edits and saves it, then returns the result. */
    private fun process(load: () -> Bitmap?) {
        val extras = intent.extras ?: Bundle()
        Thread {
            val result = runCatching {
                val image = load() ?: throw IllegalStateException("Failed to decode the image")
                save(edit(image, extras), extras.getLong(ImagePicker.EXTRA_MAX_SIZE))
            }
            runOnUiThread {
                result.onSuccess { setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(it))) }
                    .onFailure { setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, it.message)) }
                finish()
            }
        }.start()
    }

    /** Centre crop to the chosen ratio (when cropping), then scale down into the size limits. */
    private fun edit(source: Bitmap, extras: Bundle): Bitmap {
        var image = source
        val ratioX = extras.getFloat(ImagePicker.EXTRA_RATIO_X)
        val ratioY = extras.getFloat(ImagePicker.EXTRA_RATIO_Y)
        val crop = extras.getBoolean(ImagePicker.EXTRA_CROP) && !extras.getBoolean(ImagePicker.EXTRA_FREE_STYLE_CROP)
        // The crop here is automatic and centred, with no crop screen, and free-style cropping
        // means no crop at all; ImagePicker lets the user crop in uCrop.
        if (crop && ratioX > 0 && ratioY > 0) {
            val width = min(image.width.toFloat(), image.height * ratioX / ratioY).roundToInt()
            val height = min(image.height.toFloat(), image.width * ratioY / ratioX).roundToInt()
            image = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
        }
        val maxWidth = extras.getInt(ImagePicker.EXTRA_MAX_WIDTH)
        val maxHeight = extras.getInt(ImagePicker.EXTRA_MAX_HEIGHT)
        if (maxWidth > 0 && maxHeight > 0 && (image.width > maxWidth || image.height > maxHeight)) {
            val scale = min(maxWidth / image.width.toFloat(), maxHeight / image.height.toFloat())
            image = Bitmap.createScaledBitmap(image, max(1, (image.width * scale).roundToInt()), max(1, (image.height * scale).roundToInt()), true)
        }
        return image
    }

    /** Writes a JPEG, lowering the quality until it fits [maxSize] bytes (0: no limit). */
    private fun save(image: Bitmap, maxSize: Long): File {
        val bytes = ByteArrayOutputStream()
        var quality = 90
        do {
            bytes.reset()
            image.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
            quality -= 10
        } while (maxSize > 0 && bytes.size() > maxSize && quality > 0)
        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes.toByteArray())
        return file
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
