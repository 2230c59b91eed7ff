/*
 * Robolectric tests of the reading-style editor opened from ReadStyleViewActivity. The editor is a
 * form held by formBuilder, whose rows are fetched by StyleFormItem ordinal, most of them with
 * 1000 added. A segment row switches between three tabs, and a tap on it rebuilds the form, so
 * rows must be laid out again before they are read. Each test acts on a row as a user would, then
 * checks ReadBookConfig, the stored config file, the started activity, the toast or the page
 * paint.
 */
package com.mivavan.app.ui.book.read.config

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.core.view.children
import android.widget.TextView
import com.mivavan.app.R
import app.ui.click.FontPickerBuilder
import app.ui.item.BaseItemView
import app.ui.item.ImageItem
import app.ui.item.SeekBarHolderItem
import app.model.KeyLabelPair
import app.ui.item.RecyclerListItem
import app.ui.item.RadiusImageItem
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Lays the form out tall enough that every row is bound and taps the segment [tab], as a user does. */
fun ReadStyleEditDialog.tapTab(tab: String) {
    // An exact measure 40000 px tall lets the RecyclerView bind every row at once, not only those
    // a screen would show.
    fun layOut() = formBuilder.recyclerView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40000)
    }
    layOut()
    // The tab segment is a ViewGroup of RadioButtons, matched by their labels.
    val segment = formBuilder.getElement(StyleFormItem.STYLE_CONFIG_TYPE.ordinal + 1000)!!.widget as ViewGroup
    segment.children.first { (it as RadioButton).text == tab }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // the rebuilt form's rows
    layOut()
}

@RunWith(RobolectricTestRunner::class)
class ReadStyleEditDialogTest {

    /** Opens the style preview with the first style and taps its page, which opens the editor. */
    private fun openEditor(): Pair<ReadStyleViewActivity, ReadStyleEditDialog> {
        // Style 0 is set before the activity starts, so the editor opens on the first style.
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        // Tapping the page preview opens the editor; executePendingTransactions and idle attach it
        // before it is looked up.
        activity.pageView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().single()
    }

    @Test
    fun aStylePickedAndItsFontSizeChangedInTheEditorAreStored() {
        val (_, dialog) = openEditor()

        // tapping the second style in the style list selects it and rebuilds the form
        (dialog.formBuilder.getElement(StyleFormItem.THEME_SELECTOR.ordinal + 1000) as RecyclerListItem).settings.invoke(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ReadBookConfig.styleIndex)
        // 护眼 is the name of style 1, which shows that curConfig follows styleIndex.
        assertEquals("护眼", ReadBookConfig.curConfig.name)
        dialog.tapTab("文字和间距")

        // the content size slider of 文字和间距 stores 30 (the shared size, as the style has no own sizes)
        (dialog.formBuilder.getElement(StyleFormItem.CONTENT_FONTSIZE.ordinal) as BaseItemView).setValue(30)
        assertEquals(30, ReadBookConfig.contentFontSize)
        assertEquals(30, ReadBookConfig.shareConfig.contentFontSize)
        // The share config file is written at once and holds the size as a JSON field.
        val stored = File(FileUtils.getDirPath("config"), ReadBookConfig.SHARE_CONFIG_FILE_NAME).readText()
        assertTrue(stored, stored.contains("\"contentFontSize\":30"))
    }

    @Test
    fun eachTabOfTheSegmentShowsItsRowsAndHidesTheOthers() {
        val (_, dialog) = openEditor()
        // each tab's section headers and rows
        val colours = listOf("颜色", "标题颜色", "正文颜色", "小字颜色", "高亮颜色", "背景", "阅读背景", "背景颜色")
        val spacing = listOf("共享给其他主题", "字号（所有主题共享）", "正文字号", "标题字号", "间距（所有主题共享）", "行间距",
            "段间距", "字符间距", "边距（所有主题共享）", "左右边距", "小字上边距", "正文上边距", "标题距内容", "正文下边距", "小字下边距")
        val fonts = listOf("本主题字体", "字体（所有主题共享）", "标题字体", "正文字体", "小字字体")
        val tabs = listOf("文字和间距" to spacing, "字体" to fonts, "颜色和背景" to colours)
        for ((tab, rows) in tabs) {
            dialog.tapTab(tab)
            val form = dialog.formBuilder
            // Titles are cut at "(", so a title with a suffix such as 正文颜色(#336699) compares as
            // 正文颜色. Only rows with a visible container count as shown.
            val shown = form.elements.filter { it.container?.visibility == View.VISIBLE }.map { it.title?.substringBefore("(") }
            assertTrue("$tab: $shown", shown.containsAll(rows))
            // No row of another tab may be visible on this tab.
            for (other in tabs.filter { it.first != tab }.flatMap { it.second }) assertTrue("$tab: $other", other !in shown)
            // the colour background hides the image rows
            assertTrue("$tab: $shown", "背景图片" !in shown && "背景图样式" !in shown)
            val segment = form.getElement(StyleFormItem.STYLE_CONFIG_TYPE.ordinal + 1000)!!.widget as ViewGroup
            // Exactly one radio button is checked, the one for the tapped tab.
            assertEquals(tab, segment.children.map { it as RadioButton }.single { it.isChecked }.text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h570dp-port")
    fun onAPhoneInPortraitEveryTabAndOptionShowsWholeInsideTheEditor() {
        val (_, dialog) = openEditor()
        val window = dialog.dialog!!.window!!.decorView
        // The radio buttons of the segment row for [item], read fresh each time because tapping a
        // tab rebuilds the form.
        fun segments(item: StyleFormItem) = (dialog.formBuilder.getElement(item.ordinal + 1000)!!.widget as ViewGroup).children.map { it as RadioButton }.toList()
        fun assertInside(view: TextView) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // A label fits when it starts at x ≥ 0, ends within the window and takes one line. For
            // example, a 200 px label at x 100 in a 960 px window ends at 300 and passes, but a
            // label that wraps to two lines fails.
            assertTrue("${view.text} at ${at[0]}..${at[0] + view.width} of ${window.width}", at[0] >= 0 && at[0] + view.width <= window.width && view.lineCount == 1)
        }
        // 图片背景 on the first tab, 单独设定 on the others
        for ((tab, row) in listOf("颜色和背景" to StyleFormItem.BACKGROUND_COLOR_OR_IMAGE, "字体" to StyleFormItem.FONT_SHARE_TYPE, "文字和间距" to StyleFormItem.FONTSIZE_SHARE_TYPE)) {
            segments(StyleFormItem.STYLE_CONFIG_TYPE).first { it.text == tab }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (segments(StyleFormItem.STYLE_CONFIG_TYPE) + segments(row)).forEach(::assertInside)
        }

        // Choosing 单独设定 sets useCustomAdjust on the current style; the flag is set back to false
        // after the check.
        segments(StyleFormItem.FONTSIZE_SHARE_TYPE).first { it.text == "单独设定" }.performClick()
        assertTrue(ReadBookConfig.curConfig.useCustomAdjust)
        ReadBookConfig.curConfig.useCustomAdjust = false
    }

    @Test
    fun switchingSizesToThisStyleStartsFromTheSharedSizes() {
        val (_, dialog) = openEditor()
        dialog.tapTab("文字和间距")
        val shared = ReadBookConfig.shareConfig.contentFontSize
        // Giving this style its own size that differs from the shared one shows whether switching
        // copies. With 20 shared and 25 own, the size must read 20 after 单独设定.
        ReadBookConfig.curConfig.contentFontSize = shared + 5
        val segment = dialog.formBuilder.getElement(StyleFormItem.FONTSIZE_SHARE_TYPE.ordinal + 1000)!!.widget as ViewGroup
        segment.children.first { (it as RadioButton).text == "单独设定" }.performClick()

        // Read before the flag is cleared, while the style is on its own sizes.
        val copied = ReadBookConfig.curConfig.contentFontSize
        ReadBookConfig.curConfig.useCustomAdjust = false
        assertEquals(shared, copied)
    }

    @Test
    fun movingTheContentSizeSliderShowsAndStoresTheSameSize() {
        val (_, dialog) = openEditor()
        dialog.tapTab("文字和间距")
        val row = dialog.formBuilder.getElement(StyleFormItem.CONTENT_FONTSIZE.ordinal) as BaseItemView
        val bar = row.widget as SeekBar
        val before = ReadBookConfig.contentFontSize
        // a move by the user: the arrow key steps the thumb to the right
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))

        // One key press moves the bar by keyProgressIncrement, for example from 20 to 21 with an
        // increment of 1. The config, the bar and the row's progress label must all show that
        // size.
        assertEquals(before + bar.keyProgressIncrement, ReadBookConfig.contentFontSize)
        assertEquals(ReadBookConfig.contentFontSize, bar.progress)
        assertEquals(ReadBookConfig.contentFontSize.toString(), row.container!!.findViewById<TextView>(com.seldato.kformmaster.R.id.formElementProgress).text.toString())
    }

    @Test
    fun tappingTheContentFontRowOpensTheFontScreenForAResult() {
        val (activity, dialog) = openEditor()
        dialog.tapTab("字体")
        val row = dialog.formBuilder.getElement(StyleFormItem.CONTENT_FONT.ordinal + 1000) as FontPickerBuilder
        // A tap on the row container, not on a widget inside it, opens the font screen.
        row.container!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FontManagerActivity::class.java.name, intent.component!!.className)
        // The intent asks for a result and passes the row's key as the scope and its current value
        // as the selected font name.
        assertTrue(intent.getBooleanExtra("extra_result_mode", false))
        assertEquals(row.key, intent.getStringExtra("extra_font_scope"))
        assertEquals(row.stringValue, intent.getStringExtra("extra_selected_font_name"))
    }

    @Test
    fun withAnImageBackgroundTheImageRowOpensThePicker() {
        val (activity, dialog) = openEditor()
        // the background type row switched to "image" shows the image row
        val bgType = dialog.formBuilder.getElement(StyleFormItem.BACKGROUND_COLOR_OR_IMAGE.ordinal + 1000) as SeekBarHolderItem
        // The option whose key parses to 2 is picked, then the rebuilt form is laid out again so
        // the image row has a view.
        bgType.setValue(bgType.options!!.first { (it as KeyLabelPair).key?.toInt() == 2 })
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.formBuilder.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        val row = dialog.formBuilder.getElement(StyleFormItem.BACKGROUND_IMAGE.ordinal + 1000) as ImageItem

        row.container!!.performClick()
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theResetRowOfABuiltInStyleRestoresItsDefaults() {
        val (_, dialog) = openEditor()
        // Renaming the built-in style gives the reset something to undo.
        ReadBookConfig.curConfig.name = "改过的名字"

        // the text button at the end of the form: a built-in style offers to restore its defaults
        val form = dialog.formBuilder
        val button = form.getElement(StyleFormItem.DELETE_OR_RESET.ordinal + 1000)
        // The button's adapter position is found by identity, then scrolled into a 1920 px layout
        // so its view holder exists.
        val position = (0 until form.adapter.itemCount).first { form.adapter.getItem<BaseItemView>(it) === button }
        form.recyclerView.scrollToPosition(position)
        form.recyclerView.measure(1080, 1920)
        form.recyclerView.layout(0, 0, 1080, 1920)
        val row = form.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        // For a built-in style, the row's value reads 恢复默认.
        assertEquals("恢复默认", row.findViewById<TextView>(R.id.formElementValue).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("已恢复默认设置", ShadowToast.getTextOfLatestToast())
        // The name goes back to that of default config 0, the built-in style being edited.
        assertEquals(ReadBookConfig.defaultConfigs()[0].name, ReadBookConfig.curConfig.name)
    }

    @Test
    fun theContentColourRowOpensThePickerAndThePickedColourDrawsThePage() {
        val (activity, dialog) = openEditor()
        val list = dialog.formBuilder.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        val row = dialog.formBuilder.getElement(StyleFormItem.CONTENT_COLOR.ordinal + 1000) as RadiusImageItem
        row.container!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()

        // The picker is a fragment tagged with the row's tag, found after the pending transaction
        // has run.
        val picker = activity.supportFragmentManager.findFragmentByTag("color_picker_${row.tag}") as ColorPickerDialog
        // The colour is changed in the picker first and then confirmed with its positive button.
        picker.onColorChanged(0xFF336699.toInt())
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0xFF336699.toInt(), ReadBookConfig.contentColor)
        assertEquals(0xFF336699.toInt(), ChapterPageProvider.contentPaint.color)
        // The title shows the colour as #RRGGBB without alpha, so 0xFF336699 becomes #336699.
        assertEquals("正文颜色(#336699)", row.titleView!!.text.toString())
    }
}
