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

    @Test
    fun aStyleChosenInTheReadersSettingsRecoloursThePageAndIsKept() {
        val folder = File(FileUtils.getDirPath("books"), "雾港").apply { mkdirs() }
        val file = File(folder, "雾港.txt").apply { writeText("第一章 雾港\n" + "港口的灯一盏一盏亮起来。".repeat(30)) }
        appDb.bookDao.insert(Book().apply {
            bookName = "雾港"
            bookUrl = file.absolutePath
            bookType = "txt"
            totalSize = file.length()
        })
        ReadBookConfig.styleIndex = 0
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReadBookActivity::class.java,
            Intent(context, ReadBookActivity::class.java).putExtra("bookName", "雾港")
        ).setup().get()
        val page = activity.binding.readView.curPage
        waitFor { page.textPage.lines.isNotEmpty() }

        activity.onMenuItemClick(activity.getString(R.string.SHEZHI))
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadSettingDialog>().firstOrNull()
        assertNotNull(activity.supportFragmentManager.fragments.toString() + " finishing=" + activity.isFinishing, dialog)
        dialog!!
        val styles = dialog.requireView().findViewById<RecyclerView>(R.id.rv_style)
        waitFor { styles.findViewHolderForAdapterPosition(2) != null }

        // a long press on the third style (night) applies it in place
        styles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_style).performLongClick()
        waitFor { page.binding.tvTitle.currentTextColor == Color.parseColor("#616161") }

        assertEquals(2, ReadBookConfig.styleIndex)
        assertEquals(Color.parseColor("#616161"), page.binding.tvTitle.currentTextColor)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(FileUtils.getDirPath("config"), ReadBookConfig.CONFIG_FILE_NAME).readText().contains("夜间"))
        assertEquals(2, ReadBookConfig.styleIndex)
    }
}
