/*
 * Tests the import screen's overflow menu on a scanned folder. The first test types a search query
 * so the adapter lists matching files, then picks the size row and expects the list reversed and
 * the view model's sortKey at 2. The second test shows that turning off the hidden-file filter
 * puts a dot file into the list right away.
 */
package com.mivavan.app.ui.book.import_

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.core.view.children
import appcontext.AppContextProvider
import com.mivavan.app.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportSortMenuTest {

    /**
     * Unlike idle, idleFor also advances the main looper's clock by 100 ms each round, so tasks
     * posted with a delay come due while the condition is polled.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun listIn(view: View): ListView? =
        view as? ListView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { listIn(it) }

    @Test
    fun theMoreMenuSortsTheSearchResultsBySize() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A fresh folder per test keeps files from other tests out of the search results.
        val dir = File(AppContextProvider.getContext().cacheDir, "sortmenu").apply { deleteRecursively(); mkdirs() }
        File(dir, "alpha.txt").writeBytes(ByteArray(30))
        File(dir, "beta.txt").writeBytes(ByteArray(5))
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        ImportScanTask(activity, dir.path, 1)()
        val names = { activity.adapter.items.map { it.name } }
        // The query txt matches both files; before any sort row is picked they come back in name
        // order, alpha before beta.
        activity.searchView.setQuery("txt", false)
        waitFor { names().size == 2 }
        assertEquals(listOf("alpha.txt", "beta.txt"), names())

        // the title bar's more button opens the menu; its second row sorts the results by size
        activity.binding.titleBar.findViewById<ImageView>(R.id.action_more).performClick()
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals("按大小排序", menu.adapter.getItem(1))
        // beta.txt holds 5 bytes and alpha.txt 30, so a smallest-first size sort gives beta,
        // alpha.
        menu.performItemClick(null, 1, 0)
        waitFor { names() == listOf("beta.txt", "alpha.txt") }
        assertEquals(listOf("beta.txt", "alpha.txt"), names())
        // Picking the second row is expected to leave the view model's sortKey at 2.
        assertEquals(2, activity.viewModel.sortKey)
    }

    @Test
    fun theHiddenRowShowsTheDotFilesAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dir = File(AppContextProvider.getContext().cacheDir, "hiddenrow").apply { deleteRecursively(); mkdirs() }
        File(dir, ".notes.txt").writeText("n")
        File(dir, "gamma.txt").writeText("g")
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        ImportScanTask(activity, dir.path, 1)()
        // Only gamma.txt is counted at first, which shows the dot file is filtered out by default.
        waitFor { activity.adapter.itemCount == 1 }

        // the fifth row (忽略已隐藏) turns the filter off; the listing itself is unchanged
        activity.binding.titleBar.findViewById<ImageView>(R.id.action_more).performClick()
        // The row is clicked by position alone, without checking its label.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.performItemClick(null, 4, 0)
        // Read with no wait or looper run, so the adapter must already hold both files when the
        // click returns.
        assertEquals(listOf(".notes.txt", "gamma.txt"), activity.adapter.items.map { it.name })
    }
}
