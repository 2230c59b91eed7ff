package com.mivavan.app.ui.book.read.config

import android.os.Looper
import android.view.View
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadStyleEditDialogTest {

    /** Opens the style preview with the first style and taps its page, which opens the editor. */
    private fun openEditor(): Pair<ReadStyleViewActivity, ReadStyleEditDialog> {
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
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
        assertEquals("护眼", ReadBookConfig.curConfig.name)

        // the content size slider stores 30 (the shared size, as the style has no own sizes)
        (dialog.formBuilder.getElement(StyleFormItem.CONTENT_FONTSIZE.ordinal) as BaseItemView).setValue(30)
        assertEquals(30, ReadBookConfig.contentFontSize)
        assertEquals(30, ReadBookConfig.shareConfig.contentFontSize)
        val stored = File(FileUtils.getDirPath("config"), ReadBookConfig.SHARE_CONFIG_FILE_NAME).readText()
        assertTrue(stored, stored.contains("\"contentFontSize\":30"))
    }

    @Test
    fun tappingTheContentFontRowOpensTheFontScreenForAResult() {
        val (activity, dialog) = openEditor()
        val row = dialog.formBuilder.getElement(StyleFormItem.CONTENT_FONT.ordinal + 1000) as FontPickerBuilder
        // lay the form out tall enough that every row is bound, then tap the row
        val list = dialog.formBuilder.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        row.container!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FontManagerActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("extra_result_mode", false))
        assertEquals(row.key, intent.getStringExtra("extra_font_scope"))
        assertEquals(row.stringValue, intent.getStringExtra("extra_selected_font_name"))
    }

    @Test
    fun withAnImageBackgroundTheImageRowOpensThePicker() {
        val (activity, dialog) = openEditor()
        // the background type row switched to "image" shows the image row
        val bgType = dialog.formBuilder.getElement(StyleFormItem.BACKGROUND_COLOR_OR_IMAGE.ordinal + 1000) as SeekBarHolderItem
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
        ReadBookConfig.curConfig.name = "改过的名字"

        // the text button at the end of the form: a built-in style offers to restore its defaults
        val form = dialog.formBuilder
        val button = form.getElement(StyleFormItem.DELETE_OR_RESET.ordinal + 1000)
        val position = (0 until form.adapter.itemCount).first { form.adapter.getItem<BaseItemView>(it) === button }
        form.recyclerView.scrollToPosition(position)
        form.recyclerView.measure(1080, 1920)
        form.recyclerView.layout(0, 0, 1080, 1920)
        val row = form.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("恢复默认", row.findViewById<TextView>(R.id.formElementValue).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("已恢复默认设置", ShadowToast.getTextOfLatestToast())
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

        val picker = activity.supportFragmentManager.findFragmentByTag("color_picker_${row.tag}") as ColorPickerDialog
        picker.onColorChanged(0xFF336699.toInt())
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0xFF336699.toInt(), ReadBookConfig.contentColor)
        assertEquals(0xFF336699.toInt(), ChapterPageProvider.contentPaint.color)
        assertEquals("正文颜色(#336699)", row.titleView!!.text.toString())
    }
}
