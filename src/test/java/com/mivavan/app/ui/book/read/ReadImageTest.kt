/*
 * Builds a one-chapter EPUB holding two noisy PNGs, stores it as a book and opens it in the
 * reader. It then taps the first image so that the image viewer opens as a dialog. openAndTapImage
 * does all of this, using waitFor to drain the main looper until the page holds an image line and
 * then until a dialog shows. The tests read the viewer's title view through viewerCounter: one
 * pages the viewer's ViewPager2 and checks the counter and its description, and the other clicks
 * the save button beside the title and checks the toast.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.read.page.entities.column.ImageColumn
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadImageTest {

    /**
     * Polls at most 600 times with 25 ms sleeps, about 15 s of wall time, and returns silently
     * when time runs out so that the next assertion reports the failure. Each round drains the
     * main looper first, so results that background work posted are applied before done is
     * checked.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** A noisy PNG (noise keeps it above the 5 KB the album takes). */
    private fun png(seed: Long): ByteArray {
        // A fixed seed gives the same bytes on every run, and seeds 1 and 2 give two different
        // images.
        val random = Random(seed)
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        // Every pixel gets three random bytes: 60 × 40 = 2400 pixels, about 7200 bytes of noise,
        // which PNG can barely shrink.
        for (x in 0 until 60) for (y in 0 until 40) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Imports an EPUB of one chapter with two images, opens it in the reader, taps the first image.
     * (One chapter: no neighbouring chapter is laid out on another thread while the page draws;
     * Robolectric's native image decoding can hang when two threads decode at once.)
     */
    private fun openAndTapImage(name: String): ReadBookActivity {
        // Each test passes its own name, so its folder, file and database row don't clash with
        // another test's.
        val folder = File(FileUtils.getDirPath("books"), name).apply { mkdirs() }
        val file = File(folder, "$name.epub")
        // Minimal EPUB: mimetype, a container pointing at OEBPS/content.opf, and one chapter in
        // the spine. The chapter's ../Images paths resolve against OEBPS/Text to OEBPS/Images/…,
        // the src the assertion below expects.
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(path: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(path)); zip.write(bytes); zip.closeEntry() }
            put("mimetype", "application/epub+zip".toByteArray())
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>""".toByteArray())
            put("OEBPS/content.opf", """<package><manifest><item id="c1" href="Text/c1.xhtml"/></manifest>
                <spine><itemref idref="c1"/></spine></package>""".toByteArray())
            put("OEBPS/Text/c1.xhtml", "<html><body><h1>第1章</h1><p>山下的村子。</p><p><img src=\"../Images/p1.png\"/></p><p><img src=\"../Images/p2.png\"/></p></body></html>".toByteArray())
            put("OEBPS/Images/p1.png", png(1))
            put("OEBPS/Images/p2.png", png(2))
        }
        appDb.bookDao.insert(Book().apply { bookName = name; bookUrl = file.absolutePath; bookType = "epub"; totalSize = file.length() })

        val context = RuntimeEnvironment.getApplication()
        // The reader finds the book through the bookName extra, and setup() runs the activity
        // through create, start and resume.
        val activity = Robolectric.buildActivity(
            ReadBookActivity::class.java, Intent(context, ReadBookActivity::class.java).putExtra("bookName", name)
        ).setup().get()
        val readView = activity.binding.readView
        // the first layout may come before the view's size; the image line comes with the real one
        waitFor { readView.curPage.textPage.lines.any { it.columns.firstOrNull() is ImageColumn } }
        val content = readView.curPage.binding.contentTextView
        // p1 comes before p2 in the chapter, so the first image line holds p1.png.
        val line = readView.curPage.textPage.lines.first { it.columns.firstOrNull() is ImageColumn }
        val image = line.columns.first() as ImageColumn
        assertEquals("OEBPS/Images/p1.png", image.src)
        // Column and line positions are measured inside the content view's padding, so the view's
        // offset and the provider's padding are added to get the image centre in readView
        // coordinates.
        val x = content.left + ChapterPageProvider.paddingLeft + (image.start + image.end) / 2
        val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        val time = SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart form a tap rather than a long press.
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    /**
     * Depth-first search that returns the first ViewPager2 in the tree, or null when there is
     * none.
     */
    private fun View.findPager(): ViewPager2? =
        this as? ViewPager2 ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findPager() } }

    private fun viewerCounter(): TextView {
        val root = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content) as ViewGroup
        return root.findViewById(com.stfalcon.imageviewer.R.id.photo_text_title)
    }

    @Test
    fun tapOnAnImageOpensTheBooksImages() {
        openAndTapImage("山村图集")
        val counter = viewerCounter()
        assertEquals("1/2", counter.text.toString())
        assertEquals("山村图集 · p1.png", counter.contentDescription)

        // paging to the next image counts on and names it
        (counter.rootView as ViewGroup).findPager()!!.setCurrentItem(1, false)
        waitFor { counter.text == "2/2" }
        assertEquals("2/2", counter.text.toString())
        assertEquals("山村图集 · p2.png", counter.contentDescription)
    }

    @Test
    fun theViewersSaveButtonSavesTheImageIntoTheAlbum() {
        openAndTapImage("山村存图")
        // The save button is the title's sibling, the second child of the title's parent.
        val save = viewerCounter().parent as ViewGroup
        save.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}
