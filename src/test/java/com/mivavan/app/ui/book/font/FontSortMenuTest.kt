/*
 * Checks that the font manager's overflow menu reorders the font list by file size. Two fonts of
 * 50 and 10 bytes are written to the fonts folder and the activity is polled until both show in
 * name order. The title bar's popup list is then found and its size row clicked, and the list is
 * polled again for the reversed order. Only names starting with Sort are compared, so other files
 * in the shared fonts folder can't change the result.
 */
package com.mivavan.app.ui.book.font

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.core.view.children
import com.mivavan.app.R
import com.mivavan.app.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontSortMenuTest {

    /**
     * Polls for up to ten seconds, draining the main looper every 20 ms so background loads can
     * post their results; on timeout it returns quietly and the next assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search for the first ListView in a view tree, since the popup's list sits
     * somewhere inside its content view.
     */
    private fun listIn(view: View): ListView? =
        view as? ListView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { listIn(it) }

    @Test
    fun theMoreMenuSortsTheFontsByFileSize() {
        val dir = FileUtils.getDirPath("fonts")!!
        File(dir, "SortKai.ttf").writeBytes(ByteArray(50))
        File(dir, "SortMing.ttf").writeBytes(ByteArray(10))
        val activity = Robolectric.buildActivity(FontManagerActivity::class.java).setup().get()
        val mine = { activity.adapter.items.toList().map { it.fileName }.filter { it.startsWith("Sort") } }
        waitFor { mine().size == 2 }
        assertEquals(listOf("SortKai.ttf", "SortMing.ttf"), mine())

        // the title bar's more button opens the menu; its third row sorts by file size, smallest first
        activity.binding.titleBar.findViewById<ImageView>(R.id.action_more).performClick()
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals("文件大小", menu.adapter.getItem(2))
        menu.performItemClick(null, 2, 0)
        waitFor { mine() == listOf("SortMing.ttf", "SortKai.ttf") }
        assertEquals(listOf("SortMing.ttf", "SortKai.ttf"), mine())
    }
}
