/*
 * Checks ThemeListActivity's theme cards against ThemeConfig. The list's models must match
 * ThemeConfig.configList in order. A tap on a card opens a menu dialog whose 确定 button carries out
 * the chosen menu entry: one test applies the dark theme and the other deletes an added theme. The
 * recycler is measured and laid out at 1080 by 1920 so card view holders exist to click. The
 * looper is idled after each click so the dialog and its result appear.
 */
package com.mivavan.app.ui.theme

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.help.config.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ThemeListActivityTest {

    /**
     * Returns a view followed by all of its descendants, in pre-order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun applyingAThemeFromItsMenuMakesItTheCurrentTheme() {
        val activity = Robolectric.buildActivity(ThemeListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.themeRecycler
        // The cards must show the configured themes, in the same order.
        assertEquals(ThemeConfig.configList.map { it.themeName }, list.bindingAdapter.models.orEmpty().map { (it as ThemeConfig.Config).themeName })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // tap the dark theme's card; its menu opens with "apply" chosen, and OK applies it
        val dark = ThemeConfig.configList.indexOfFirst { it.themeName == "深色" }
        list.findViewHolderForAdapterPosition(dark)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming the menu makes "深色" the current theme name.
        assertEquals("深色", ThemeConfig.currentThemeName(activity))
        assertEquals(Color.parseColor("#121212"), com.bumptech.glide.c.P(activity, "bgColor", 0))
    }

    @Test
    fun deletingAThemeFromItsMenuRemovesThatTheme() {
        // Names are captured before the extra theme is added, so the final list must equal them
        // exactly.
        val names = ThemeConfig.configList.map { it.themeName }
        // The added theme must land after the existing ones, at index names.size.
        ThemeConfig.upConfig(ThemeConfig.Config(id = 3, themeName = "护眼"), RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ThemeListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.themeRecycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // tap the added theme's card, choose "delete" in its menu and confirm
        list.findViewHolderForAdapterPosition(names.size)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        (views(menu).first { (it as? TextView)?.text == "删除此皮肤" }.parent as View).performClick()
        views(menu).first { (it as? TextView)?.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After deletion only the original themes remain, in their original order.
        assertEquals(names, list.bindingAdapter.models.orEmpty().map { (it as ThemeConfig.Config).themeName })
    }
}
