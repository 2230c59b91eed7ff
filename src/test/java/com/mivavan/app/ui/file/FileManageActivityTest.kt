/*
 * Checks the file browser and the file picker dialog against a folder that TemporaryFolder creates
 * for each test. The browser test opens a subfolder by clicking its row and comes back through the
 * root entry before the path bar, reading both the file list and the path list after each step.
 * The picker test selects a file, confirms with OK and catches the path through a fragment result
 * listener. names lays a RecyclerView out before reading it so its rows exist.
 */
package com.mivavan.app.ui.file

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManageActivityTest {

    /**
     * A new folder is created for each test and deleted afterwards, so listings hold only the
     * files that test creates.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Reads the text of view id from each laid-out row in child order; every row must contain that
     * view, or reading its text fails.
     */
    private fun names(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun listsTheFolderAndOpensASubfolderAndTheRootAgain() {
        folder.newFolder("books").resolve("c.txt").writeText("c")
        folder.newFile("a.txt")
        val intent = Intent(RuntimeEnvironment.getApplication(), FileManageActivity::class.java)
            .putExtra("path", folder.root.path)
        val activity = Robolectric.buildActivity(FileManageActivity::class.java, intent).setup().get()
        val files = activity.binding.fileList
        val path = activity.findViewById<RecyclerView>(R.id.rv_path)
        // The folder is listed before the file and with a trailing slash, so books/ comes before
        // a.txt even though it sorts after it.
        assertEquals(listOf("books/", "a.txt"), names(files, R.id.tv_name))

        files.getChildAt(0).performClick()
        // Opening a folder reloads through the main looper, which must be idled before the new
        // listing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("c.txt"), names(files, R.id.tv_name))
        // The path bar shows one entry for each folder below the opened root, so it now holds only
        // books.
        assertEquals(listOf("books"), names(path, R.id.text_view))

        // the root entry before the path bar goes back to the folder opened
        (path.parent as android.view.ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("books/", "a.txt"), names(files, R.id.tv_name))
        assertEquals(emptyList<String>(), names(path, R.id.text_view))
    }

    @Test
    fun thePickerHandsBackTheFileChosenWithOk() {
        folder.newFile("pick.txt")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: String? = null
        activity.supportFragmentManager.setFragmentResultListener(FilePickerDialog.REQUEST_KEY, activity) { _, result -> picked = result.getString("path") }
        // The dialog reads mode 1 and the root path from its arguments.
        val picker = FilePickerDialog().apply { arguments = bundleOf("mode" to 1, "path" to folder.root.path) }
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        val files = picker.requireView().findViewById<RecyclerView>(R.id.rv_file)
        // The returned names are not used; the call only lays the list out so its first row can be
        // clicked.
        names(files, R.id.tv_name)

        files.getChildAt(0).performClick()
        picker.requireView().findViewById<android.view.View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(folder.root.resolve("pick.txt").path, picked)
        // Confirming also dismisses the dialog.
        assertEquals(false, picker.isAdded)
    }
}
