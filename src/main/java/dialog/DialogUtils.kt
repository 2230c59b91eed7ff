package dialog

import android.content.Context
import android.content.Intent
import com.mivavan.app.ui.book.read.ReadBookActivity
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

    /** Opens the book named [bookName] in the reader; [forceReload] reloads it even when it is the open one. */
    @JvmStatic
    fun openBook(context: Context, bookName: String, path: String, forceReload: Boolean) {
        context.startActivity(
            Intent(context, ReadBookActivity::class.java)
                .putExtra("bookName", bookName)
                .putExtra("forceReload", forceReload)
        )
    }
}
