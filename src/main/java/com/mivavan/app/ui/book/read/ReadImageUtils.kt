/*
 * Lists a book's images, copies each one into its on-disk image cache, and builds the overlay that
 * an image viewer shows over them. getAllImages asks LocalBookContentReader for the image sources
 * and keeps only those that cacheImage managed to put on disk, so every path it returns has a
 * cache file behind it. ContentTextView also calls cacheImage when it draws an image, so the
 * viewer and the page share one cache file per source. In the overlay, the save button works out
 * its image by reading the counter's "n/size" text when it is clicked, not from the index it was
 * built with.
 */
package com.mivavan.app.ui.book.read

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import bookfile.BookFile
import com.stfalcon.imageviewer.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.book.BookCacheUtils
import com.mivavan.app.help.book.BookTypeHelper
import com.mivavan.app.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localbook.LocalBookContentReader

/** The images of a book as the reader shows them: listed, cached on disk, titled and counted. */
object ReadImageUtils {

    /** Every image of [book] in reading order, each copied into the book's image cache. */
    fun getAllImages(book: Book): List<String> {
        // Books whose images can't be streamed get an empty list, and the cache is never touched.
        if (!BookTypeHelper.canReadImageStream(book)) return emptyList()
        // The filter calls cacheImage on every source, so listing the images also fills the cache;
        // a source that yields no stream has no file and drops out of the list.
        return LocalBookContentReader.getImages(book).filter { cacheImage(book, it).exists() }
    }

    /** The cache file of image [src] of [book], written from the book's file when not there yet. */
    fun cacheImage(book: Book, src: String): File {
        val file = BookCacheUtils.getImageCacheFile(book, src)
        // A file that is already there is returned as it stands, so each source is copied only
        // when its cache path is still empty.
        if (!file.exists() && BookTypeHelper.canReadImageStream(book)) {
            // When getImage returns null, nothing is written and the returned file does not exist;
            // callers test this with exists().
            BookFile.getImage(book, src)?.use { input ->
                file.parentFile?.mkdirs()
                // Both streams are closed by their use blocks, the input by the outer one.
                file.outputStream().use { input.copyTo(it) }
            }
        }
        return file
    }

    fun getMimeType(fileName: String): String = FileUtils.getMimeType(fileName)

    /** "<book name> · <image file name>", told for the image the viewer shows. */
    fun generateImgTitle(book: Book, image: String): String =
        "${book.bookName} · ${image.substringAfterLast('/')}"

    /**
     * The viewer's overlay: a full-screen frame whose first child, at the bottom, holds the counter
     * "index+1/size" (carrying the image's title as its content description) and a save button that
     * saves the image the counter shows into the album.
     */
    fun createPageCounterLayout(
        context: Context,
        book: Book,
        images: List<String>,
        index: Int,
        size: Int,
    ): ViewGroup {
        val counter = TextView(context).apply {
            id = R.id.photo_text_title
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // index is 0-based: index 0 of 12 images shows "1/12".
            text = "${index + 1}/$size"
            contentDescription = generateImgTitle(book, images[index])
        }
        // 24dp in pixels, e.g. 48 at density 2.0; it is used both as the gap before the save label
        // and as the bar's bottom margin.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val save = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setText(com.mivavan.app.R.string.action_save)
            setPadding(padding, 0, 0, 0)
            setOnClickListener {
                // The position comes from the counter's text at click time: "3/12" gives position
                // 2.
                val position = counter.text.toString().substringBefore('/').toInt() - 1
                (context as? ComponentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    saveImageToAlbum(book, images[position], context)
                }
            }
        }
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(counter)
            addView(save)
        }
        return FrameLayout(context).apply {
            addView(bar, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).apply { bottomMargin = padding })
        }
    }
}
