package com.mivavan.app.ui.book.read.config

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadSettingDialogTest {

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Opens the txt book [name] in the reader on style 0 and its 设置 dialog, its style list laid out. */
    private fun openSettings(name: String): Pair<ReadBookActivity, ReadSettingDialog> {
        val folder = File(FileUtils.getDirPath("books"), name).apply { mkdirs() }
        val file = File(folder, "$name.txt").apply { writeText("第一章 $name\n" + "港口的灯一盏一盏亮起来。".repeat(30)) }
        appDb.bookDao.insert(Book().apply {
            bookName = name
            bookUrl = file.absolutePath
            bookType = "txt"
            totalSize = file.length()
        })
        ReadBookConfig.styleIndex = 0
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReadBookActivity::class.java,
            Intent(context, ReadBookActivity::class.java).putExtra("bookName", name)
        ).setup().get()
        waitFor { activity.binding.readView.curPage.textPage.lines.isNotEmpty() }

        activity.onMenuItemClick(activity.getString(R.string.SHEZHI))
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadSettingDialog>().firstOrNull()
        assertNotNull(activity.supportFragmentManager.fragments.toString() + " finishing=" + activity.isFinishing, dialog)
        return activity to dialog!!
    }

    @Test
    fun aStyleChosenInTheReadersSettingsRecoloursThePageAndIsKept() {
        val (activity, dialog) = openSettings("雾港")
        val page = activity.binding.readView.curPage
        val styles = dialog.requireView().findViewById<RecyclerView>(R.id.rv_style)
        waitFor { styles.findViewHolderForAdapterPosition(2) != null }

        // a long press on the third style (night) applies it and opens the style editor on it
        styles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_style).performLongClick()
        waitFor { page.binding.tvTitle.currentTextColor == Color.parseColor("#616161") }

        assertEquals(2, ReadBookConfig.styleIndex)
        assertEquals(Color.parseColor("#616161"), page.binding.tvTitle.currentTextColor)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(FileUtils.getDirPath("config"), ReadBookConfig.CONFIG_FILE_NAME).readText().contains("夜间"))
        assertEquals(2, ReadBookConfig.styleIndex)
    }

    @Test
    fun customOpensTheStyleEditorOnTheCurrentStyle() {
        val (activity, dialog) = openSettings("灯塔")
        ReadBookConfig.styleIndex = 1

        dialog.requireView().findViewById<View>(R.id.tv_custom_style).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ReadStyleViewActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(1, ReadBookConfig.styleIndex)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
