/*
 * Robolectric tests of the reader's 设置 dialog and what its choices do to the open page. Each test
 * stores a txt book, starts the reader and waits for the first page to be laid out, then opens the
 * dialog through the reader's menu handler. The style tests read ReadBookConfig and its stored
 * config file. The option tests use choose, which taps a row, picks an option in the sheet that
 * row opens and returns the page text once it is laid out again, so conversion and paragraph
 * rearrangement are compared as plain text.
 */
package com.mivavan.app.ui.book.read.config

import com.mivavan.app.ui.book.read.storeTxtBook
import com.mivavan.app.ui.book.read.startReader
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadSettingDialogTest {

    /**
     * Up to 200 tries 25 ms apart, about 5 s of sleep, returning quietly if the condition never
     * holds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Opens the txt book [name] in the reader on style 0 and its 设置 dialog, its style list laid out. */
    private fun openSettings(name: String): Pair<ReadBookActivity, ReadSettingDialog> {
        // Set before the reader starts, so the dialog's style list opens on style 0.
        ReadBookConfig.styleIndex = 0
        val activity = open(name, "第一章 $name\n" + "港口的灯一盏一盏亮起来。".repeat(30))
        return activity to settingsOf(activity)
    }

    /** Opens the reader's 设置 dialog. */
    private fun settingsOf(activity: ReadBookActivity): ReadSettingDialog {
        // Opens the dialog through the reader's menu handler, which is keyed by the item's title
        // string.
        activity.onMenuItemClick(activity.getString(R.string.SHEZHI))
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadSettingDialog>().firstOrNull()
        // The failure message lists the fragments present and whether the activity is finishing,
        // so it shows why no dialog appeared.
        assertNotNull(activity.supportFragmentManager.fragments.toString() + " finishing=" + activity.isFinishing, dialog)
        return dialog!!
    }

    @Test
    fun aStyleChosenInTheReadersSettingsRecoloursThePageAndIsKept() {
        val (activity, dialog) = openSettings("雾港")
        val page = activity.binding.readView.curPage
        val styles = dialog.requireView().findViewById<RecyclerView>(R.id.rv_style)
        // The third row exists only after the RecyclerView has laid out, so the test waits for its
        // view holder.
        waitFor { styles.findViewHolderForAdapterPosition(2) != null }

        // a long press on the third style (night) applies it and opens the style editor on it
        styles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_style).performLongClick()
        // The title colour changes only once the new style has been applied to the page.
        waitFor { page.binding.tvTitle.currentTextColor == Color.parseColor("#616161") }

        assertEquals(2, ReadBookConfig.styleIndex)
        assertEquals(Color.parseColor("#616161"), page.binding.tvTitle.currentTextColor)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the dialog writes the config file, and its text must contain the chosen
        // style's name, 夜间.
        assertTrue(File(FileUtils.getDirPath("config"), ReadBookConfig.CONFIG_FILE_NAME).readText().contains("夜间"))
        assertEquals(2, ReadBookConfig.styleIndex)
    }

    private fun open(name: String, text: String): ReadBookActivity {
        storeTxtBook(name, text)
        val activity = startReader(name).get()
        // The reader is ready once the page has lines and no chapter is loading.
        waitFor { activity.binding.readView.curPage.textPage.lines.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
        return activity
    }

    /**
     * Depth-first text search. It compares text.toString(), so styled text matches too.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** Taps [row] in the reader's 设置, picks [option] in the sheet it opens and gives the page's text once laid out again. */
    private fun choose(activity: ReadBookActivity, row: String, option: String): String {
        val page = activity.binding.readView.curPage
        // Kept so a relaid page can be told from the old one by identity, which works even when
        // the new text equals the old.
        val before = page.textPage
        val dialog = settingsOf(activity)
        dialog.requireView().find(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The option label is a TextView inside its row. The loop climbs to the first parent that
        // has a click listener, which is the row itself.
        var item: View = ShadowDialog.getLatestDialog().window!!.decorView.find(option)!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // The dialog is closed before the wait, so the returned text is read with the dialog gone.
        dialog.dismiss()
        waitFor { page.textPage !== before && page.textPage.lines.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
        return page.textPage.text
    }

    @Test
    fun chineseConversionConvertsThePageAndNoConversionShowsTheOriginal() {
        val text = "第一章 開始\n" + "這是一個國家。".repeat(10)
        val activity = open("國家", text)

        // After 繁体转简体 the page shows simplified text. Choosing 不转换 next must give back the stored
        // traditional text, so the conversion never changed the chapter itself.
        assertEquals("第一章 开始\n" + "这是一个国家。".repeat(10), choose(activity, "简繁", "繁体转简体"))
        assertEquals(text, choose(activity, "简繁", "不转换"))
    }

    @Test
    fun paragraphRearrangementJoinsAParagraphBrokenOverTwoLines() {
        val text = "第一章 断行\n山下的村子里\n住着一位老人。\n他每天清晨上山砍柴。"
        val activity = open("断行", text)
        // Before rearrangement, the page keeps the file's line breaks.
        assertEquals(text, activity.binding.readView.curPage.textPage.text)

        // Only the break between 山下的村子里 and 住着一位老人。 is removed; the heading and the last line keep
        // their breaks.
        assertEquals("第一章 断行\n山下的村子里住着一位老人。\n他每天清晨上山砍柴。", choose(activity, "段落重排", "打开段落重排"))
        // the book's file keeps its lines
        assertEquals(text, File(File(FileUtils.getDirPath("books"), "断行"), "断行.txt").readText())
    }

    @Test
    fun customOpensTheStyleEditorOnTheCurrentStyle() {
        val (activity, dialog) = openSettings("灯塔")
        // Changed after the dialog has opened. The check below needs the index still at 1 once the
        // editor starts, so the custom row must not reset the style.
        ReadBookConfig.styleIndex = 1

        dialog.requireView().findViewById<View>(R.id.tv_custom_style).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ReadStyleViewActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(1, ReadBookConfig.styleIndex)
        // After the editor starts, the dialog is either being removed or no longer added.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
