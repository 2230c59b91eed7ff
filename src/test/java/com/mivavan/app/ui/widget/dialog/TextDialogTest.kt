/*
 * Shows a TextDialog set up only through its arguments bundle (title, HTML content, mode and a
 * time in milliseconds) and follows it from rendering to closing. Idling the main looper after
 * show creates the view. idleFor then advances the looper's clock, so the countdown badge ticks
 * without real waiting. Finally the toolbar's close menu item is fired, and one more idle lets the
 * fragment's removal complete.
 */
package com.mivavan.app.ui.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TextDialogTest {

    @Test
    fun showsItsHtmlTextCountsDownAndClosesFromTheMenu() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        val dialog = TextDialog().apply {
            arguments = bundleOf("title" to "说明", "content" to "<b>第一条</b><br>第二条", "mode" to "HTML", "time" to 2500L)
        }
        dialog.show(activity.supportFragmentManager, "text")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // Once the HTML is rendered, the <br> becomes a newline and the bold tags leave only their
        // text.
        assertEquals("第一条\n第二条", view.findViewById<TextView>(R.id.text_view).text.toString())
        val toolbar = view.findViewById<Toolbar>(R.id.tool_bar)
        assertEquals("说明", toolbar.title)
        val badge = view.findViewById<TextView>(R.id.badge_view)
        assertEquals("2", badge.text.toString())
        // whole seconds: 2500 ms counts 2, 1, 0 and the badge goes away at 0
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, badge.visibility)

        toolbar.menu.performIdentifierAction(R.id.menu_close, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
