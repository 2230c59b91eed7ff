/*
 * Static helpers marked @JvmStatic for Java callers. loadAssetBitmap returns null both when
 * runCatching catches a missing or unreadable asset and when decoding yields nothing. openBook
 * chooses a viewer from the url's extension alone.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.mivavan.app.base.openBookByName
import com.mivavan.app.base.openBookWeb
import com.mivavan.app.help.coroutine.CoroutineTask
import com.mivavan.app.ui.book.read.ReadBookActivity

/** Helpers the dialog-package callers share. */
object DialogUtils {
    /** A value made by [initializer] on first use. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** A text's lines, one paragraph each. */
    @JvmStatic
    fun toParagraphs(text: String): List<String> = text.lines()

    /** A colour picker to be shown under [name]. */
    @JvmStatic
    fun getColorPicker(name: String): ColorPicker = ColorPicker(name)

    /** A picture from the app's assets, or null when it can't be read. */
    @JvmStatic
    fun loadAssetBitmap(context: Context, path: String): Bitmap? =
        runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()

    /** Extensions of the documents shown as HTML in the document viewer. */
    private val documentExtensions = setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "md", "markdown", "html", "htm", "rtf")

    /**
     * Opens a book: a PDF in the PDF viewer, a document in the document viewer (both after the
     * book's lookup, off the main thread), any other file in the reader; [refresh] makes the
     * reader load it again even when it is the book already open.
     */
    @JvmStatic
    fun openBook(activity: Context, bookName: String, bookUrl: String, refresh: Boolean) {
        // The extension is whatever follows the last dot, lower-cased, so "a/b/Book.PDF" gives
        // "pdf". A url with no dot matches neither branch below and opens in the reader.
        val ext = bookUrl.substringAfterLast('.', "").lowercase()
        if (ext == "pdf") {
            CoroutineTask.async { openBookByName(bookName, activity, bookUrl) }
        } else if (ext in documentExtensions) {
            // The set holds lower-case entries only, so matching ignores case only because ext was
            // lower-cased above.
            CoroutineTask.async { openBookWeb(bookName, activity, bookUrl) }
        } else {
            // The refresh flag travels as the "forceReload" extra; the PDF and document branches
            // do not use it.
            activity.startActivity(
                Intent(activity, ReadBookActivity::class.java)
                    .putExtra("bookName", bookName)
                    .putExtra("bookUrl", bookUrl)
                    .putExtra("forceReload", refresh)
            )
        }
    }
}
