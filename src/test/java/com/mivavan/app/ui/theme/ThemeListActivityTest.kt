/*
 * Robolectric tests that drive ThemeListActivity through real clicks. Each test lays the theme
 * RecyclerView out, taps a theme card, and picks an action in the menu dialog that opens. It then
 * asserts on the shared ThemeConfig state and the adapter models. Themes added with upConfig stay
 * in ThemeConfig.configList, whose order fixes each card's adapter position. After every click the
 * main looper is idled so that posted dialog and adapter work runs before the next lookup.
 */
package com.mivavan.app.ui.theme

import android.graphics.Color
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import androidx.appcompat.app.AlertDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.utils.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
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
     * Lists a view and all its descendants depth-first, parent before children. The first { }
     * calls below therefore pick the earliest match in that order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun applyingAThemeFromItsMenuMakesItTheCurrentTheme() {
        val activity = Robolectric.buildActivity(ThemeListActivity::class.java).setup().get()
        // Lets the list's models be bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.themeRecycler
        // The adapter shows every configured theme in configList order.
        assertEquals(ThemeConfig.configList.map { it.themeName }, list.bindingAdapter.models.orEmpty().map { (it as ThemeConfig.Config).themeName })
        // Without an explicit measure and layout, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // tap the dark theme's card; its menu opens with "apply" chosen, and OK applies it
        val dark = ThemeConfig.configList.indexOfFirst { it.themeName == "深色" }
        // If no theme is named "深色", dark is -1, and the !! fails here.
        list.findViewHolderForAdapterPosition(dark)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Presses the dialog button labelled "确定".
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("深色", ThemeConfig.currentThemeName(activity))
        // The value read for key "bgColor" (default 0) must equal the dark theme's #121212 once it
        // is applied.
        assertEquals(Color.parseColor("#121212"), com.bumptech.glide.c.P(activity, "bgColor", 0))
    }

    @Test
    fun deletingAThemeFromItsMenuRemovesThatTheme() {
        val names = ThemeConfig.configList.map { it.themeName }
        // The added theme goes after the existing ones, so its card sits at position names.size.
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

        // After deletion, the list shows exactly the themes that existed before the test added
        // one.
        assertEquals(names, list.bindingAdapter.models.orEmpty().map { (it as ThemeConfig.Config).themeName })
    }

    /** Adds a theme, opens the list, taps that theme's card and confirms [action] in its menu. */
    private fun chooseForNewTheme(id: Long, action: String): Pair<ThemeListActivity, ThemeConfig.Config> {
        val theme = ThemeConfig.Config(id = id, themeName = "主题$id")
        ThemeConfig.upConfig(theme, RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ThemeListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.themeRecycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // indexOf finds the theme by equality in configList, giving its card's adapter position.
        list.findViewHolderForAdapterPosition(ThemeConfig.configList.indexOf(theme))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        (views(menu).first { (it as? TextView)?.text == action }.parent as View).performClick()
        views(menu).first { (it as? TextView)?.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to theme
    }

    @Test
    fun aColourPickedInTheEditorChangesThatColourOfTheTheme() {
        // Choosing "编辑此皮肤" leaves the theme editor as the latest dialog.
        val (activity, theme) = chooseForNewTheme(4, "编辑此皮肤")
        val editor = ShadowDialog.getLatestDialog().window!!.decorView
        var row: View = views(editor).first { (it as? TextView)?.text == "背景色" }
        // Walks up from the "背景色" label to the nearest ancestor that has a click listener, which
        // is the row that opens the colour picker.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ColorPickerDialog fragment must be attached, so a second open picker fails
        // the test.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The colour confirmed in the picker is stored as ColorPalette's hex string for black. The
        // text colour keeps "#333333", so only the picked slot changed.
        assertEquals(ColorPalette.toHexString(Color.BLACK), theme.bgColor)
        assertEquals("#333333", theme.textColor)
    }

    @Test
    fun copyingAThemeAddsAThemeWithItsColoursAndEditsTheCopy() {
        val (activity, theme) = chooseForNewTheme(5, "复制并新建")
        // The copy is expected to be appended as the last model.
        val copy = activity.binding.themeRecycler.bindingAdapter.models.orEmpty().last() as ThemeConfig.Config

        assertNotEquals(theme.id, copy.id)
        // Apart from a new id and name, the copy equals the source theme, so every colour is
        // carried over.
        assertEquals(theme.copy(id = copy.id, themeName = copy.themeName), copy)
        // The activity's selected config is the copy instance itself, which is what the editor
        // then works on.
        assertSame(copy, activity.selectedConfig)
    }
}
