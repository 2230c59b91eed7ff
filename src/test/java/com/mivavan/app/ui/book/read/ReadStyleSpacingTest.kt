/*
 * Checks that the style editor's 文字和间距 sliders and 字体 font rows change both the open reader's
 * layout and the ReadStyleViewActivity preview. Each test opens a stored one-chapter book, opens
 * the preview and its ReadStyleEditDialog, sets rows through the dialog's formBuilder, dismisses
 * the dialog, and waits in waitForRelayout until a new TextPage replaces the old one before
 * measuring. ReadBookConfig.shareConfig, ReadBookConfig.textJustify and PageFontProvider persist
 * between tests, so reset puts the touched fields back to a fresh ReadBookConfig.Config() after
 * each test.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import app.ui.click.FontPickerBuilder
import app.ui.item.BaseItemView
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.read.config.ReadStyleEditDialog
import com.mivavan.app.ui.book.read.config.ReadStyleViewActivity
import com.mivavan.app.ui.book.read.config.StyleFormItem
import com.mivavan.app.ui.book.read.config.tapTab
import com.mivavan.app.ui.book.read.page.PageView
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider
import com.mivavan.app.utils.FileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The style editor's spacing and font rows, changed for a book opened from the shelf, on its page and in the preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadStyleSpacingTest {

    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40)

    /**
     * Converts dp to pixels with the app's display metrics; for example, at density 2.75, dp(40)
     * is 110f.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
        RuntimeEnvironment.getApplication().resources.displayMetrics)

    /** Runs the main looper until [done] holds, giving the background loads time to finish. */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            // idleFor advances the looper clock by 25 ms each round, so main-thread tasks posted
            // with a delay also run; after 600 rounds it returns without failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Stores the book [name] as the app imports it and opens it in the reader. */
    private fun open(name: String): ReadBookActivity {
        storeTxtBook(name, text)
        val activity = startReader(name).get()
        // An empty loadingChapters means the neighbouring chapters are loaded too, so a relayout
        // triggered later is not mixed up with this first load.
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }
        return activity
    }

    /** The style preview (as the reader's 设置 starts it) and its editor, opened by a tap on the page. */
    private fun openEditor(): Pair<ReadStyleViewActivity, ReadStyleEditDialog> {
        // Built without an intent, as the reader's 设置 starts it.
        val preview = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        preview.pageView.performClick()
        // Runs the pending transactions so the dialog fragment opened by the click is in the
        // fragment manager before the lookup below; single() fails if it is missing or doubled.
        preview.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return preview to preview.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().single()
    }

    /** Sets the sliders of 文字和间距, closes the editor and waits until the reader has laid its chapter out anew. */
    private fun edit(
        reader: ReadBookActivity, rows: List<Pair<StyleFormItem, Int>>,
        editor: Pair<ReadStyleViewActivity, ReadStyleEditDialog> = openEditor(),
    ): ReadStyleViewActivity {
        // The current page is captured before any row changes, so waitForRelayout can tell the new
        // layout apart by identity.
        val old = reader.binding.readView.curPage.textPage
        val (preview, dialog) = editor
        dialog.tapTab("文字和间距")
        // Rows on this tab are looked up by their StyleFormItem's ordinal, and each value is given
        // in the slider's own units.
        rows.forEach { (row, value) -> (dialog.formBuilder.getElement(row.ordinal) as BaseItemView).setValue(value) }
        // Idling lets each slider change reach the config before the dialog closes.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dismiss()
        waitForRelayout(reader, old)
        return preview
    }

    /** Waits until the reader shows its chapter laid out anew, in place of [old]. */
    private fun waitForRelayout(reader: ReadBookActivity, old: TextPage) {
        val page = reader.binding.readView.curPage
        // Uses !== so a freshly built page counts as new even when its text matches the old one;
        // the chapter-title check rules out a loading or error page.
        waitFor { page.textPage !== old && page.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }
    }

    /** The first line of text after the title. */
    private fun firstText(page: PageView) = page.textPage.lines.first { !it.isTitle }

    @After
    fun reset() {
        // A freshly built Config() supplies the defaults, so reset does not depend on values any
        // test changed.
        val defaults = ReadBookConfig.Config()
        ReadBookConfig.shareConfig.apply {
            wordSpace = defaults.wordSpace
            titleBottomSpaceToContent = defaults.titleBottomSpaceToContent
            contentTopSpaceToInfo = defaults.contentTopSpaceToInfo
            contentBottomSpaceToInfo = defaults.contentBottomSpaceToInfo
            infoTopSpaceToScreen = defaults.infoTopSpaceToScreen
            infoBottomSpaceToScreen = defaults.infoBottomSpaceToScreen
            titleFont = ""
            infoFont = ""
        }
        ReadBookConfig.textJustify = true
        // Re-applies the style so the shared paints match the restored config before the next
        // test.
        PageFontProvider.updateStyle()
    }

    @Test
    fun aLargerCharacterSpacingWidensALine() {
        // 文字两端对齐 off: a full line keeps its characters' own spacing
        ReadBookConfig.textJustify = false
        val reader = open("字距")
        val page = reader.binding.readView.curPage
        // The distance between the starts of columns 1 and 2 is one character's advance plus the
        // spacing after it.
        fun step(line: TextLine) = line.columns[2].start - line.columns[1].start
        val before = firstText(page)

        val preview = edit(reader, listOf(StyleFormItem.WORD_SPACE to 50))

        // 50 adds half a character's width after each character: fewer characters fill the line
        val widened = ChapterPageProvider.contentPaint.textSize / 2
        val after = firstText(page)
        assertEquals(step(before) + widened, step(after), 1f)
        // Wider steps fit fewer characters on the first text line, which holds only with
        // justification off, since justification stretches a full line's spacing.
        assertTrue(after.text, after.text.length < before.text.length)
        // The preview's sample is laid out with the same setting, so its step grows by the same
        // amount.
        assertEquals(step(before) + widened, step(firstText(preview.pageView)), 1f)
    }

    @Test
    fun aLargerTitleSpaceMovesTheFirstTextLineDown() {
        val reader = open("标题距")
        val page = reader.binding.readView.curPage
        // The gap runs from the bottom of the page's first line, the title, to the top of the
        // first body line.
        fun gap(page: PageView) = firstText(page).lineTop - page.textPage.lines.first().lineBottom
        val before = gap(page)

        val preview = edit(reader, listOf(StyleFormItem.TITLE_BOTTOM_SPACE_TO_CONTENT to 60))

        // The test takes 20 as the starting value of the slider, so raising it to 60 adds dp(40);
        // at density 2.75 that is 110 px.
        assertEquals(before + dp(60 - 20), gap(page), 1f)
        assertEquals(before + dp(60 - 20), gap(preview.pageView), 1f)
    }

    @Test
    fun theFourMarginsMoveTheTextAreaAndTheHeaderAndFooter() {
        val reader = open("边距")
        val page = reader.binding.readView.curPage
        // The view's y position in its window, so offsets from different views can be compared
        // directly.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // the header's text, the text area's top and bottom and the footer's text, from the page's top and bottom
        fun marks(page: PageView): List<Int> {
            val content = page.binding.contentTextView
            return listOf(
                top(page.binding.tvTitle) - top(page),
                top(content) + ChapterPageProvider.paddingTop - top(page),
                top(page) + page.height - (top(content) + content.height - ChapterPageProvider.paddingBottom),
                top(page) + page.height - (top(page.binding.tvTotalProgress) + page.binding.tvTotalProgress.height),
            )
        }
        val before = marks(page)
        // The editor is opened here rather than inside edit, so the preview can be measured before
        // anything changes and then handed to edit.
        val editor = openEditor()
        val previewBefore = marks(editor.first.pageView)

        val preview = edit(reader, listOf(StyleFormItem.INFO_TOP_SPACE_TO_SCREEN to 30, StyleFormItem.CONTENT_TOP_SPACE_TO_INFO to 40,
            StyleFormItem.CONTENT_BOTTOM_SPACE_TO_INFO to 40, StyleFormItem.INFO_BOTTOM_SPACE_TO_SCREEN to 30), editor)

        // the header and footer 24dp further from the screen's edges, the text 30dp further from them
        fun px(value: Int) = dp(value).toInt()
        // Each dp value is converted to whole pixels before subtracting, which matches the integer
        // view offsets; at density 2.75, px(30) is 82 and px(6) is 16, giving 66.
        val info = px(30) - px(6)
        // In the order marks returns them: the header and footer move by the info shift, and the
        // text area's edges also move by the content offset change from 10 to 40.
        val moved = listOf(info, info + px(40) - px(10), info + px(40) - px(10), info)
        assertEquals(before.zip(moved) { a, b -> a + b }, marks(page))
        assertEquals(previewBefore.zip(moved) { a, b -> a + b }, marks(preview.pageView))
        // the chapter and the sample are laid out to the smaller text area
        for (shown in listOf(page, preview.pageView)) {
            // The usable height is the content view's height minus the provider's top and bottom
            // padding, which has shrunk by the larger margins.
            val area = shown.binding.contentTextView.height - ChapterPageProvider.paddingTop - ChapterPageProvider.paddingBottom
            val last = shown.textPage.lines.last().lineBottom
            // The last line's bottom must still fit, so the chapter and the sample were relaid to
            // the new area rather than clipped.
            assertTrue("$last > $area", last <= area)
        }
    }

    @Test
    fun aChosenTitleFontIsTheTitlePaintsTypefaceAndTheSmallFontTheHeaders() {
        // The font file is copied into the app's fonts folder so the font screen can list it; the
        // !! fails the test if that folder cannot be resolved.
        val font = File(FileUtils.getDirPath("fonts")!!, "Barlow.ttf")
        RuntimeEnvironment.getApplication().assets.open("font/Barlow-Regular.ttf").use { input -> font.outputStream().use { input.copyTo(it) } }
        val reader = open("字体")
        val old = reader.binding.readView.curPage.textPage
        val (preview, dialog) = openEditor()
        dialog.tapTab("字体")
        // each font row of 字体 opens the font screen, whose picked font comes back to the row
        for (row in listOf(StyleFormItem.TITLE_FONT, StyleFormItem.INFO_FONT)) {
            (dialog.formBuilder.getElement(row.ordinal + 1000) as FontPickerBuilder).container!!.performClick()
            // The started intent is kept so that the font screen's result can be delivered back as
            // the answer to this exact request.
            val request = shadowOf(preview).nextStartedActivity
            val manager = Robolectric.buildActivity(FontManagerActivity::class.java, request).setup().get()
            // The font screen lists its fonts after a load, so the test waits until Barlow.ttf is
            // among the adapter's items.
            waitFor { manager.adapter.items.any { it.fileName == "Barlow.ttf" } }
            // Laying out the list by hand creates the row views, so
            // findViewHolderForAdapterPosition can return the Barlow row.
            val fonts = manager.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            val index = manager.adapter.items.indexOfFirst { it.fileName == "Barlow.ttf" }
            fonts.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.ll_container).performClick()
            // Hands the font screen's result intent to the preview as the answer to this request,
            // which is how the picked font reaches the row.
            shadowOf(preview).receiveResult(request, Activity.RESULT_OK, shadowOf(manager).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        dialog.dismiss()
        // The relayout only starts after the dialog closes, so the old page is awaited here, as in
        // edit.
        waitForRelayout(reader, old)

        val sample = "Wavy Barlow text"
        val barlow = Typeface.createFromFile(font)
        // Measures the sample with a copy of the paint that has only its typeface swapped, which
        // gives a reference width without changing the paint itself.
        fun width(paint: TextPaint, typeface: Typeface) = TextPaint(paint).apply { this.typeface = typeface }.measureText(sample)
        // the title's paint measures as Barlow in bold, on the page and in the preview
        for (paint in listOf(ChapterPageProvider.titlePaint, preview.pageView.binding.contentTextView.previewTitlePaint!!)) {
            // Must match Barlow in bold within 0.01 px; the next line checks the default bold
            // width is different, so the match cannot come from the default font.
            assertEquals(width(paint, Typeface.create(barlow, Typeface.BOLD)), paint.measureText(sample), 0.01f)
            assertNotEquals(width(paint, Typeface.DEFAULT_BOLD), paint.measureText(sample), 0.01f)
        }
        // the header and footer texts measure as Barlow
        for (info in listOf(reader.binding.readView.curPage.binding.tvTitle, preview.pageView.binding.tvTotalProgress)) {
            // The header paints must match plain Barlow; the next line rules out the default
            // typeface giving the same width.
            assertEquals(width(info.paint, barlow), info.paint.measureText(sample), 0.01f)
            assertNotEquals(width(info.paint, Typeface.DEFAULT), info.paint.measureText(sample), 0.01f)
        }
    }
}
