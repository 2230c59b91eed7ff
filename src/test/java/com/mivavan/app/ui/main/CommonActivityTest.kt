/*
 * Starts CommonActivity with the fragment_class and hide_title_bar extras it reads, then checks
 * its title bar. The title follows the hosted fragment, the bar can be hidden, its back item
 * finishes the activity, and in night mode the title takes a fixed light colour. start builds and
 * fully sets up a new activity from a new Intent each time.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.mivavan.app.help.config.ThemeConfig
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CommonActivityTest {

    private fun start(fragmentClass: String, hideTitleBar: Boolean): CommonActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java)
            .putExtra("fragment_class", fragmentClass)
            .putExtra("hide_title_bar", hideTitleBar)
        return Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
    }

    @Test
    fun titleFollowsTheHostedFragment() {
        val activity = start("com.mivavan.app.ui.book.note.BooksWithNoteFragment", false)
        // With hide_title_bar false the bar stays visible and shows 我的笔记 for the notes fragment.
        assertEquals(View.VISIBLE, activity.binding.topBar.visibility)
        assertEquals("我的笔记", activity.binding.topBar.titleView?.text?.toString())
    }

    @Test
    fun titleBarCanBeHidden() {
        val activity = start("com.mivavan.app.ui.system.about.AboutFragment", true)
        assertEquals(View.GONE, activity.binding.topBar.visibility)
    }

    @Test
    fun theBackButtonClosesTheScreen() {
        val activity = start("com.mivavan.app.ui.system.about.AboutFragment", false)
        // The back item is a view inside the QMUI top bar, found by the library's own id.
        activity.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inNightModeTheTitleHasTheBackArrowsColour() {
        // a device in night mode: the app's default mode follows it and applies the night theme
        RuntimeEnvironment.setQualifiers("+night")
        // autoSelectTheme runs after the night qualifier is set, so it sees the night
        // configuration before the activity is built.
        ThemeConfig.autoSelectTheme(RuntimeEnvironment.getApplication())
        val activity = start("com.mivavan.app.ui.bookshelf.SystemSettingFragment", false)
        assertEquals("设置", activity.binding.topBar.titleView?.text?.toString())
        // the title view (QMUIQQFaceView) keeps its colour in a private field only
        val titleColor = ReflectionHelpers.getField<ColorStateList>(activity.binding.topBar.titleView, "mTextColor")
        // Only the default colour is compared, not the colours for other states.
        assertEquals(Color.parseColor("#DDDDDD"), titleColor.defaultColor)
    }
}
