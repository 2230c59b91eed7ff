package com.mivavan.app.ui.main

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        activity.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
