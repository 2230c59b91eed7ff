package dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Helpers the dialog-package callers share. */
object DialogUtils {
    /** A value made by [initializer] on first use. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** A text's lines, one paragraph each. */
    @JvmStatic
    fun toParagraphs(text: String): List<String> = text.lines()

    /** A picture from the app's assets, or null when it can't be read. */
    @JvmStatic
    fun loadAssetBitmap(context: Context, path: String): Bitmap? =
        runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
