/*
 * Drives the import screen end to end. A folder is scanned with ImportScanTask, rows are picked by
 * clicking their views in a hand-laid-out RecyclerView, and the bottom bar's import button is
 * pressed. Results are read back from the book table, the books storage folder, the status text,
 * toasts and the next started activity. Every step that waits on scanning or importing polls with
 * waitFor, because their results only show after the main looper runs.
 */
package com.mivavan.app.ui.book.import_

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import appcontext.AppContextProvider
import com.mivavan.app.data.appDb
import com.mivavan.app.utils.FileUtils
import java.io.File
import com.mivavan.app.ui.main.CommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImportBookActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Same ten-second poll as the other screen tests; it never throws on timeout, so the assertion
     * that follows is what fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Finds the bar child holding a TextView whose text starts with prefix; every child is cast to
     * ViewGroup, and first throws NoSuchElementException when none matches.
     */
    private fun ViewGroup.button(prefix: String): View =
        children.first { item -> (item as ViewGroup).children.any { it is TextView && it.text.startsWith(prefix) } }

    @Test
    fun importingATxtFileFromAFolderAddsABookRow() {
        val context = AppContextProvider.getContext()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The folder is wiped and recreated so leftovers can't add rows; one subfolder plus one
        // .txt file makes the expected item count exactly two.
        val dir = File(context.cacheDir, "downloads").apply { deleteRecursively(); mkdirs() }
        File(dir, "sub").mkdirs()
        File(dir, "晨雾.txt").writeText("第一章\n雾散了。")
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        // The task is invoked directly, but its rows appear only after the looper runs, so the
        // count is polled.
        ImportScanTask(activity, dir.path, 1)()
        waitFor { activity.adapter.itemCount == 2 }
        val list = activity.binding.recyclerView
        // Measuring and laying out by hand makes sure a view holder exists for the position
        // clicked next.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        // folders come first; the click on the book file selects it
        assertTrue(activity.adapter.items[0].isDirectory)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.binding.bottomBar.button("导入").performClick()
        // The book is looked up by its file name without the .txt extension.
        waitFor { appDb.bookDao.getBookByName("晨雾") != null }

        val book = appDb.bookDao.getBookByName("晨雾")!!
        assertEquals("txt", book.bookType)
        // The imported text is expected as a copy under the books storage folder, in a subfolder
        // named after the book.
        assertEquals("第一章\n雾散了。", File(FileUtils.getStorageDir("books"), "晨雾/晨雾.txt").readText())
        // The selection is expected to empty once the import finishes, which is when the status
        // text is checked.
        waitFor { activity.adapter.selectedUris.isEmpty() }
        assertEquals("✅ 导入完成", activity.binding.tvStatus.text.toString())
    }

    @Test
    fun importingTakesEachFilesBranch() {
        val context = AppContextProvider.getContext()
        val dir = File(context.cacheDir, "mixed").apply { deleteRecursively(); mkdirs() }
        File(dir, "杂项.xyz").writeText("?")
        File(dir, "笔记.md").writeText("# 标题")
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        ImportScanTask(activity, dir.path, 1)()
        waitFor { activity.adapter.itemCount == 2 }
        val list = activity.binding.recyclerView
        // Both rows are selected, each after a fresh layout so the holder found for that position
        // is current.
        for (position in 0..1) {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        activity.binding.bottomBar.button("导入").performClick()
        waitFor { activity.binding.tvStatus.text.toString() == "✅ 导入完成" }

        // the unknown type is refused with a toast; the document is added and opens in the document viewer
        assertEquals("暂不支持该格式文件", ShadowToast.getTextOfLatestToast())
        assertNull(appDb.bookDao.getBookByName("杂项"))
        assertEquals("md", appDb.bookDao.getBookByName("笔记")!!.bookType)
        // Importing the .md file starts CommonActivity, with the original file path inside the
        // fragment_args bundle.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommonActivity::class.java.name, started.component!!.className)
        assertEquals(File(dir, "笔记.md").path, started.getBundleExtra("fragment_args")!!.getString("extra_local_file_path"))
    }
}
