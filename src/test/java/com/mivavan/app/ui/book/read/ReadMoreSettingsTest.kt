/*
 * Covers the rows of the more-settings fragment: each test opens a book, changes a row through
 * setMore, and checks what the reader does afterwards. start launches the reader, keeps its decor
 * view in screen, and waits until the wanted page shows and no chapter is still loading. waitFor
 * advances the main looper and draws screen each round, so frame-driven page turns go on. setMore
 * opens the fragment, finds a row by its label, flips its switch or picks an option from its list
 * sheet, and closes it. The checks cover line justification, footer progress, long-press
 * selection, image taps, the seek bar range, volume keys and the keep-screen-on flag.
 */
package com.mivavan.app.ui.book.read

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.config.MoreReadSettingFragment
import com.mivavan.app.ui.book.read.page.entities.column.ImageColumn
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The rows of 更多 (MoreReadSettingFragment), each changed there in a book opened in the reader, and what the reader then does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadMoreSettingsTest {

    /**
     * A heading line and then one sentence 40 times over, mixing CJK and the Latin word "mist" so
     * that unjustified lines end at uneven widths, and long enough to span several pages.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气 mist 还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40)

    /** The reader's screen, drawn at each step as the display would, so that page turns run their frames. */
    private var screen: View? = null

    /**
     * Up to 600 rounds, each advancing the clock 25 ms, drawing the screen into a bitmap of its
     * size and sleeping 25 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            screen?.let { view -> view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))) }
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun open(name: String, content: String = text): ReadBookActivity {
        storeTxtBook(name, content)
        return start(name) { it.curPage.textPage.text.startsWith("第一章") }
    }

    private fun start(name: String, shown: (com.mivavan.app.ui.book.read.page.ReadView) -> Boolean): ReadBookActivity {
        val activity = startReader(name).get()
        screen = activity.window.decorView
        // Also waiting for loadingChapters to empty means no layout is still running elsewhere
        // when the test acts.
        waitFor { shown(activity.binding.readView) && ChapterRepository.loadingChapters.isEmpty() }
        return activity
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    private fun View.switch(): SwitchCompat? =
        this as? SwitchCompat ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).switch() } }

    /**
     * Opens 更多 from the reader and sets its row [row]: a switch row is tapped until it shows [choice]
     * ("开"/"关"), a list row's sheet picks the option [choice]; then closes 更多.
     */
    private fun setMore(activity: ReadBookActivity, row: String, choice: String) {
        activity.showMoreSetting()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreReadSettingFragment>().single()
        // The label's parent is the whole row; the switch, or the list row's value view, is looked
        // for inside it.
        val line = more.requireView().find(row)!!.parent as ViewGroup
        val switch = line.switch()
        if (switch != null) {
            // Tapping only when the state differs means asking for the current value changes
            // nothing, and the assertion confirms the result.
            if (switch.isChecked != (choice == "开")) line.performClick()
            assertEquals(choice == "开", switch.isChecked)
        } else {
            (line.getChildAt(1)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            var option = ShadowDialog.getLatestDialog().window!!.decorView.find(choice)!! as View
            // The matched view is the option's text; climbing up to the nearest view with a click
            // listener reaches the clickable option.
            while (!option.hasOnClickListeners()) option = option.parent as View
            option.performClick()
        }
        // Idling after dismiss lets the fragment go before the test goes on.
        more.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the chapters laid out again after a setting changed them. */
    private fun waitForRelayout(activity: ReadBookActivity, before: Any) {
        val readView = activity.binding.readView
        waitFor { readView.curPage.textPage !== before && readView.curPage.textPage.lines.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
    }

    @Test
    fun textJustifySpreadsAFullLineToTheRightEdge() {
        val activity = open("对齐")
        val readView = activity.binding.readView
        val right = ChapterPageProvider.visibleWidth.toFloat()
        // Right ends of every line except titles and paragraph-final lines, which stay ragged even
        // when justified.
        fun ends() = readView.curPage.textPage.lines.filter { !it.isTitle && !it.isParagraphEnd }.map { it.columns.last().end }

        setMore(activity, "文字两端对齐", "关")
        waitForRelayout(activity, readView.curPage.textPage)
        // off: the lines end where their characters end, some short of the edge
        val ragged = ends()
        // The 0.5 tolerance absorbs float rounding, and at least one line must end more than 1 px
        // short of the edge.
        assertTrue(ragged.toString(), ragged.all { it <= right + 0.5f } && ragged.any { it < right - 1f })

        setMore(activity, "文字两端对齐", "开")
        waitForRelayout(activity, readView.curPage.textPage)
        val justified = ends()
        assertEquals(ragged.size, justified.size)
        justified.forEach { assertEquals(right, it, 0.5f) }
    }

    @Test
    fun theFooterShowsTheProgressInTheChosenForm() {
        val activity = open("进度")
        val page = activity.binding.readView.curPage
        val pages = page.textPage.pageSize
        // By default the left footer shows the page as "1/N" and the total progress is empty.
        assertEquals("1/$pages", page.binding.tvFooterLeft.text.toString())
        assertEquals("", page.binding.tvTotalProgress.text.toString())

        setMore(activity, "选择阅读进度显示方式", "百分比进度")
        waitFor { page.binding.tvTotalProgress.text.isNotEmpty() }
        assertEquals("", page.binding.tvFooterLeft.text.toString())
        // the book has one chapter: the first page's share of it
        assertEquals(String.format("%.1f%%", 100f / pages), page.binding.tvTotalProgress.text.toString())
    }

    /** Long-presses the second line of the page at its third character and lets go. */
    private fun longPress(activity: ReadBookActivity) {
        val readView = activity.binding.readView
        val content = readView.curPage.binding.contentTextView
        val line = content.textPage.lines[1]
        // Centre of the third column of the second line, converted to readView coordinates as for
        // the image tap.
        val x = content.left + ChapterPageProvider.paddingLeft + (line.columns[2].start + line.columns[2].end) / 2
        val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        val time = SystemClock.uptimeMillis()
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the clock past the long-press timeout plus 100 ms fires the long-press
        // callback while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLongPressSelectsTextOnlyWhenLongPressSelectionIsOn() {
        val activity = open("长按")
        val content = activity.binding.readView.curPage.binding.contentTextView
        longPress(activity)
        // Only the pressed character is selected: index 2 of the second line.
        assertEquals(content.textPage.lines[1].text.substring(2, 3), content.selectedText)
        // Clears the selection so that the next press starts without one.
        activity.cancelSelection()

        setMore(activity, "长按选择文字", "关")
        longPress(activity)
        assertEquals("", content.selectedText)
        assertFalse(activity.binding.readView.isTextSelected)
    }

    @Test
    fun aTapOnAnImageOpensTheImagesOnlyWhenTapToOpenImagesIsOn() {
        val name = "图片点击"
        val file = File(File(FileUtils.getDirPath("books"), name).apply { mkdirs() }, "$name.epub")
        // One solid red 60 × 40 PNG, the only image in the chapter.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(path: String, bytes: ByteArray) { zip.putNextEntry(ZipEntry(path)); zip.write(bytes); zip.closeEntry() }
            put("mimetype", "application/epub+zip".toByteArray())
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>""".toByteArray())
            put("OEBPS/content.opf", """<package><manifest><item id="c1" href="Text/c1.xhtml"/></manifest><spine><itemref idref="c1"/></spine></package>""".toByteArray())
            put("OEBPS/Text/c1.xhtml", "<html><body><h1>第1章</h1><p>山下的村子。</p><p><img src=\"../Images/p1.png\"/></p></body></html>".toByteArray())
            put("OEBPS/Images/p1.png", png)
        }
        appDb.bookDao.insert(Book().apply { bookName = name; bookUrl = file.absolutePath; bookType = "epub"; totalSize = file.length() })
        // Waits for an image line rather than a heading, since this chapter opens with "第1章".
        val activity = start(name) { view -> view.curPage.textPage.lines.any { it.columns.firstOrNull() is ImageColumn } }
        val readView = activity.binding.readView
        fun tapImage() {
            val content = readView.curPage.binding.contentTextView
            val line = readView.curPage.textPage.lines.first { it.columns.firstOrNull() is ImageColumn }
            val image = line.columns.first()
            val x = content.left + ChapterPageProvider.paddingLeft + (image.start + image.end) / 2
            val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
            val time = SystemClock.uptimeMillis()
            readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        }

        tapImage()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // Opening the viewer must not also bring up the menu.
        assertEquals(View.GONE, activity.binding.readMenu.visibility)
        viewer.dismiss()

        setMore(activity, "点击打开图片", "关")
        // Held so that the check below can show no new dialog appeared after the tap.
        val settings = ShadowDialog.getLatestDialog()
        tapImage()
        // off: the tap in the middle of the page shows the menu, as a tap on the text there does
        waitFor { activity.binding.readMenu.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.readMenu.visibility)
        assertTrue(ShadowDialog.getLatestDialog() === settings && !settings.isShowing)
    }

    @Test
    fun theBottomBarTakesTheRangeOfTheChosenSliderModeAtOnce() {
        // Four chapters, each a heading followed by the body of text without its first line.
        val activity = open("滑动条", listOf("一", "二", "三", "四").joinToString("\n") { "第${it}章 晨雾\n" + text.substringAfter("\n") })
        val bar = activity.binding.readMenu.binding.seekReadPage
        val pages = activity.binding.readView.curPage.textPage.pageSize
        // With the page count not 4, the chapter-wide and page-wide ranges differ, so the two
        // modes can be told apart.
        assertTrue(pages > 1 && pages != 4)
        // the default, 全书跳转: a step a chapter
        assertEquals(3, bar.max)

        setMore(activity, "底部滑动条动作", "章节内跳转")
        // Within a chapter the bar runs over its pages, from 0 to pages − 1.
        assertEquals(pages - 1, bar.max)
        setMore(activity, "底部滑动条动作", "全书跳转")
        assertEquals(3, bar.max)
    }

    @Test
    fun theVolumeKeysTurnThePageOnlyWhenVolumeKeyPagingIsOn() {
        val activity = open("音量键")
        val readView = activity.binding.readView
        // Returns whether the down event was consumed, then sends the up event and drains the
        // looper.
        fun press(key: Int) = activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)).also {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN))
        // The page turn finishes only as frames are drawn, which waitFor provides.
        waitFor { readView.curPage.textPage.index == 1 }
        assertEquals(1, readView.curPage.textPage.index)
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP))
        waitFor { readView.curPage.textPage.index == 0 }
        assertEquals(0, readView.curPage.textPage.index)

        setMore(activity, "音量键翻页", "关")
        // off: the reader leaves the key to the system (the volume)
        assertFalse(press(KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(0, readView.curPage.textPage.index)
    }

    @Test
    fun theScreenStaysOnAsLongAsTheAutoScreenOffSettingSays() {
        // The system timeout is set to 15 s before the reader opens, so the reader sees that
        // value.
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 15_000)
        val activity = open("息屏")
        // Kotlin applies the infix and before !=, so this tests the flag bit.
        fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        // the default follows the system
        assertFalse(keptOn())

        setMore(activity, "自动息屏", "常亮，不息屏")
        assertTrue(keptOn())
        // An hour of simulated time passes and the flag stays set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertTrue(keptOn())

        setMore(activity, "自动息屏", "默认，跟随系统")
        assertFalse(keptOn())

        // 30 s, longer than the system's 15 s: on for 30 s, then the system's timeout again
        setMore(activity, "自动息屏", "30 秒")
        assertTrue(keptOn())
        // At 29 s the flag is still set; after 31 s it is cleared and the system's timeout applies
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(keptOn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(keptOn())
    }
}
