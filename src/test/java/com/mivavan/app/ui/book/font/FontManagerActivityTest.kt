/*
 * Drives FontManagerActivity with real font files written to the app's fonts directory. open
 * starts the activity, waits until the adapter holds the expected row count, and lays out the
 * RecyclerView so view holders exist for clicks. The tests cover four cases: picking a font, which
 * updates ReadBookConfig; the download row opening SummitWebActivity; long-press selection with
 * delete confirmed through a sheet; and a share that fails because no app can take it.
 */
package com.mivavan.app.ui.book.font

import android.os.Looper
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import landau.sweb.SummitWebActivity
import com.mivavan.app.ui.book.chapter.MultiActionItemClickListener
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontManagerActivityTest {

    /**
     * Polls the condition every 20 ms for up to ten seconds, idling the main looper so posted work
     * runs. It returns silently on timeout, leaving the following asserts to report it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Starts the font screen, waits for its [rows] and lays them out. */
    private fun open(rows: Int): Pair<FontManagerActivity, androidx.recyclerview.widget.RecyclerView> {
        val activity = Robolectric.buildActivity(FontManagerActivity::class.java).setup().get()
        // The row count includes the extra first row, so n font files give n + 1 rows, and an
        // empty directory gives one row.
        waitFor { activity.adapter.itemCount == rows }
        val list = activity.binding.recyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun pickingAFontSavesItInTheReadConfig() {
        // A 64-byte file with the .ttf name is enough for the font to be listed.
        val font = File(FileUtils.getDirPath("fonts")!!, "Song.ttf").apply { writeBytes(ByteArray(64)) }
        val (activity, list) = open(2)

        // the system font comes first, then the font file
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_container).performClick()
        waitFor { ReadBookConfig.contentFont == "Song.ttf" }

        // contentFont and titleFont keep the file name, while textFont holds the absolute path.
        assertEquals("Song.ttf", ReadBookConfig.contentFont)
        assertEquals("Song.ttf", ReadBookConfig.titleFont)
        assertEquals(font.absolutePath, ReadBookConfig.textFont)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast names the font without its .ttf extension.
        assertEquals("已设置: Song", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutFontsTheDownloadRowOpensTheDownloadPage() {
        // Emptying the fonts directory leaves only the single row this test clicks.
        FileUtils.getDirPath("fonts")!!.let { File(it).listFiles()?.forEach(File::delete) }
        val (activity, list) = open(1)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_container).performClick()
        // nextStartedActivity records the intent the click started; its component shows which
        // screen opened.
        assertEquals(SummitWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLongPressShowsTheSelectionBarWhoseDeleteRemovesTheSelectedFont() {
        File(FileUtils.getDirPath("fonts")!!, "Gone.ttf").writeBytes(ByteArray(64))
        File(FileUtils.getDirPath("fonts")!!, "Stay.ttf").writeBytes(ByteArray(64))
        val (activity, list) = open(3)

        // long press selects the font and shows the bar; its 删除 asks, and the sheet's 删除 deletes it
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_container).performLongClick()
        val bar = activity.binding.llToolbarHolder
        assertTrue(bar.isShown)
        // The counter shows selected over font files, 1/2, because the system row is not counted.
        assertEquals(listOf("取消", "全选(1/2)", "分享", "删除"), views(bar).mapNotNull { (it as? TextView)?.text?.toString() })
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { v -> views(v).any { (it as? TextView)?.text == "删除" } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).any { (it as? TextView)?.text == "确定要删除字体文件 \"Gone\" 吗？" })
        // Takes the last view whose text is exactly 删除 and clicks it, or clicks its parent when
        // the label itself has no listener.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filter { (it as? TextView)?.text == "删除" }.last().let { (if (it.hasOnClickListeners()) it else it.parent as android.view.View).performClick() }
        waitFor { activity.adapter.itemCount == 2 }

        // Dropping the first row skips the system entry, leaving the one remaining file.
        assertEquals(listOf("Stay.ttf"), activity.adapter.items.drop(1).map { it.fileName })
        // Deleting also leaves selection mode and empties the selected set.
        assertEquals(false, activity.selectMode)
        assertEquals(0, activity.adapter.selectedItems.size)
    }

    @Test
    fun aFontShareThatFindsNoAppShowsTheFailure() {
        FileUtils.getDirPath("fonts")!!.let { File(it).listFiles()?.forEach(File::delete) }
        File(FileUtils.getDirPath("fonts")!!, "Kai.ttf").writeBytes(ByteArray(64))
        val (activity, _) = open(2)
        // no app takes the share: starting the chooser throws
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try {
            // the font's menu: 使用该字体, 重命名, 分享字体, 删除字体
            MultiActionItemClickListener(activity.adapter.items.single { it.fileName == "Kai.ttf" }, activity.adapter, Ref.ObjectRef(), 1).onItemClick(null, null, 2, 2)
            waitFor { ShadowToast.getTextOfLatestToast() != null }
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }

        val toast = ShadowToast.getTextOfLatestToast()
        // The toast text is also the assertion message, so a wrong text shows up in the failure.
        assertTrue(toast, toast.startsWith("分享失败: "))
    }

    /**
     * Flattens a view and all its descendants depth-first, parent before children.
     */
    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
