/*
 * Tests the storage screens. StorageFragment lists app folders with their sizes, clears the cache
 * from its action bar and opens a FileListFragment for a tapped row. FileListFragment deletes a
 * whole folder, or a long-pressed file, after a confirmation sheet. Each test writes files under
 * the cache or files folder of AppContextProvider.appContext and shows the fragment in a bare
 * FragmentActivity with the light theme. It then polls the main looper until the list, toast or
 * fragment removal appears, since these arrive asynchronously. openFolder shows a file list under
 * the tag "FileListFragment_" plus the folder name, and confirmDelete presses the sheet's 删除
 * button.
 */
package com.mivavan.app.ui.system.storage

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import appcontext.AppContextProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageFragmentTest {

    @Test
    fun listsTheAppFoldersWithTheirSizes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        // The storage list reads the folders of the app context the app keeps.
        File(AppContextProvider.appContext.cacheDir, "a.tmp").writeBytes(ByteArray(2048))
        val fragment = StorageFragment()
        fragment.show(activity.supportFragmentManager, "storage")
        var names = emptyList<String>()
        // Up to 100 rounds of 50 ms, stopping as soon as the adapter holds any models.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            names = fragment.binding.recyclerView.bindingAdapter.models.orEmpty().map { (it as StorageItem).name }
            if (names.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(names.toString(), names.containsAll(listOf("内部缓存", "数据库", "偏好文件")))
        val cache = fragment.binding.recyclerView.bindingAdapter.models!!.first { (it as StorageItem).name == "内部缓存" } as StorageItem
        // Uses >= rather than ==, because the cache folder may already hold other files. The cache
        // row must also be marked cleanable.
        assertTrue(cache.sizeBytes >= 2048 && cache.cleanable)
    }

    @Test
    fun theClearButtonEmptiesTheCache() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        val junk = File(AppContextProvider.appContext.cacheDir, "junk.tmp").apply { writeBytes(ByteArray(512)) }
        val fragment = StorageFragment()
        fragment.show(activity.supportFragmentManager, "storage")
        shadowOf(Looper.getMainLooper()).idle()

        // Each child of the action bar is a menu row; the one whose menu_item_text reads "清理缓存"
        // gets the click.
        val bar = fragment.binding.actionLayout
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.menu_item_text).text == "清理缓存" }.performClick()
        // Stops on the first toast of any text; the assertion then checks that it is the success
        // message.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(50)
        }
        assertEquals("已清理缓存", ShadowToast.getTextOfLatestToast())
        assertTrue(!junk.exists())
    }

    @Test
    fun aTapOnAStorageRowOpensItsFoldersFileList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        File(AppContextProvider.appContext.cacheDir, "page.tmp").writeText("p")
        val fragment = StorageFragment()
        fragment.show(activity.supportFragmentManager, "storage")
        shadowOf(Looper.getMainLooper()).idle()
        val rows = fragment.binding.recyclerView
        waitFor { rows.bindingAdapter.models.orEmpty().isNotEmpty() }
        // RecyclerView creates view holders only during layout, so this measure and layout pass is
        // needed before findViewHolderForAdapterPosition can return a row.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)

        val index = rows.bindingAdapter.models!!.indexOfFirst { (it as StorageItem).name == "内部缓存" }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        var list: FileListFragment? = null
        waitFor {
            // Finds the opened list by its tag, which is "FileListFragment_" followed by the row's
            // name.
            list = activity.supportFragmentManager.findFragmentByTag("FileListFragment_内部缓存") as FileListFragment?
            list?.view != null && list!!.binding.rvList.bindingAdapter.models.orEmpty().isNotEmpty()
        }

        val files = list!!.binding.rvList.bindingAdapter.models!!.map { (it as FileItem).name }
        assertTrue(files.toString(), "page.tmp" in files)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Returns quietly after ten seconds; the assertions that follow report a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Presses 删除 on the confirmation sheet. */
    private fun confirmDelete() {
        // Waits until the newest dialog contains a 删除 text, because the sheet appears only after
        // the click is handled.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).any { (it as? TextView)?.text == "删除" } } == true }
        // Clicks the last 删除 view, or its parent if the label itself has no listener.
        views(ShadowDialog.getLatestDialog().window!!.decorView).last { (it as? TextView)?.text == "删除" }
            .let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
    }

    /** A folder's file list, as a tap on a folder row opens it. */
    private fun openFolder(folder: File): Pair<FragmentActivity, FileListFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        // "key_path" carries the path of the folder the list shows.
        val list = FileListFragment().apply { arguments = bundleOf("key_path" to folder.path) }
        list.show(activity.supportFragmentManager, "FileListFragment_${folder.name}")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to list
    }

    @Test
    fun deleteFolderRemovesTheFolderAndAllItHoldsAfterTheConfirmation() {
        val folder = File(AppContextProvider.appContext.filesDir, "old_books").apply { mkdirs() }
        // A nested folder holding a file, so the deletion must remove what the folder contains,
        // not just an empty folder.
        File(folder, "sub").mkdirs()
        File(folder, "sub/a.txt").writeText("a")
        val (activity, list) = openFolder(folder)

        val rows = list.binding.llToolbarHolder
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menu_item_text).text == "删除文件夹" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only opens the confirmation; nothing is deleted yet.
        assertTrue(folder.exists())
        confirmDelete()
        // the list's removal is a fragment transaction of its own, run after the toast
        waitFor { ShadowToast.getTextOfLatestToast() == "文件夹已删除" && activity.supportFragmentManager.findFragmentByTag("FileListFragment_old_books") == null }

        assertEquals("文件夹已删除", ShadowToast.getTextOfLatestToast())
        assertFalse(folder.exists())
        // the folder's list closes
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FileListFragment_old_books") == null)
    }

    @Test
    fun aLongPressedFileIsDeletedWithItsResult() {
        val folder = File(AppContextProvider.appContext.filesDir, "notes").apply { mkdirs() }
        val file = File(folder, "a.txt").apply { writeText("a") }
        val (_, list) = openFolder(folder)
        val recycler = list.binding.rvList
        waitFor { recycler.bindingAdapter.models.orEmpty().isNotEmpty() }
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)

        // The long press is sent to the row's ll_root view, which opens the confirmation sheet.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_root).performLongClick()
        confirmDelete()
        waitFor { ShadowToast.getTextOfLatestToast() == "已删除" }

        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
    }
}
