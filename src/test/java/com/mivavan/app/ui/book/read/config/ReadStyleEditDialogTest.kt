package com.mivavan.app.ui.book.read.config

import android.os.Looper
import android.view.View
import app.ui.click.FontPickerBuilder
import app.ui.item.BaseItemView
import app.ui.item.ImageItem
import app.ui.item.SeekBarHolderItem
import app.model.KeyLabelPair
import app.ui.item.RecyclerListItem
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadStyleEditDialogTest {

    @Test
    fun aStylePickedAndItsFontSizeChangedInTheEditorAreStored() {
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        // a tap on the preview page opens the editor
        activity.pageView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().firstOrNull()
        assertNotNull(activity.supportFragmentManager.fragments.toString(), dialog)
        dialog!!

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
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        activity.pageView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().single()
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
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        activity.pageView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().single()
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
}
