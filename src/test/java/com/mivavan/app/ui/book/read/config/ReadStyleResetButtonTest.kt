package com.mivavan.app.ui.book.read.config

import android.os.Looper
import android.widget.TextView
import app.ui.item.BaseItemView
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadStyleResetButtonTest {

    @Test
    fun theResetRowOfABuiltInStyleRestoresItsDefaults() {
        ReadBookConfig.styleIndex = 0
        val activity = Robolectric.buildActivity(ReadStyleViewActivity::class.java).setup().get()
        activity.pageView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadStyleEditDialog>().single()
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
}
