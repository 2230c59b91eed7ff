/*
 * Simulates other apps handing a file to FileOpenWithActivity through an ACTION_VIEW intent with a
 * file Uri, and checks where each kind of file ends up. A .txt is expected to become a book row
 * and start ReadBookActivity with a bookUrl under books/<name>/. A .ttf or .otf is expected in the
 * fonts folder, where a fresh FontManagerActivity lists it, and the notice 字体已导入 is expected to
 * open the font manager. The last test asks the package manager whether an EPUB share with a
 * stream extra resolves to this activity.
 */
package com.mivavan.app.ui.book.openwith

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivavan.app.data.appDb
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileOpenWithActivityTest {

    /**
     * Polls for up to ten seconds, draining the main looper every 20 ms; a timeout leaves the
     * following assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Another app opens [file] with this one. */
    private fun openWith(file: File): FileOpenWithActivity {
        // setClass makes the intent explicit, so Robolectric builds this activity however its
        // intent filters read.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
            .setClass(RuntimeEnvironment.getApplication(), FileOpenWithActivity::class.java)
        return Robolectric.buildActivity(FileOpenWithActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTextFileLandsOnTheShelfAndOpensAndAFontGoesToTheFontManager() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val activity = openWith(File(dir, "远方来信.txt").apply { writeText("第一章\n你好。") })
        // For a text file the activity is expected to finish itself, which marks the end of the
        // import.
        waitFor { activity.isFinishing }
        assertEquals("txt", appDb.bookDao.getBookByName("远方来信")!!.bookType)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("bookUrl")!!.endsWith("books/远方来信/远方来信.txt"))

        val fontActivity = openWith(File(dir, "Kai.ttf").apply { writeBytes(ByteArray(64)) })
        // The font case waits both for the loading view to be hidden and for the copy to exist in
        // the fonts folder.
        waitFor { fontActivity.binding.loadingView.visibility == android.view.View.GONE && File(FileUtils.getDirPath("fonts"), "Kai.ttf").exists() }
        val fonts = Robolectric.buildActivity(FontManagerActivity::class.java).setup().get()
        waitFor { fonts.adapter.items.any { it.fileName == "Kai.ttf" } }
        assertTrue(fonts.adapter.items.any { it.fileName == "Kai.ttf" })
    }

    @Test
    fun tappingTheFontNoticeOpensTheFontManager() {
        val activity = openWith(File(RuntimeEnvironment.getApplication().cacheDir, "Hei.otf").apply { writeBytes(ByteArray(64)) })
        var notice: View? = null
        waitFor { notice = find(activity.window.decorView, "字体已导入"); notice != null }
        (notice!!.parent.parent as View).performClick()
        assertEquals(FontManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aShareWithTheFileInExtraStreamOnlyResolvesToThisScreen() {
        val app = RuntimeEnvironment.getApplication()
        val share = Intent(Intent.ACTION_SEND).setType("application/epub+zip")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/7"))
        // resolveActivity with flags 0 consults the manifest's intent filters; the test expects
        // this activity's name for the ACTION_SEND intent.
        assertEquals(FileOpenWithActivity::class.java.name, app.packageManager.resolveActivity(share, 0)?.activityInfo?.name)
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals text, or null when
     * none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
