/*
 * Checks two dialog widgets in a themed FragmentActivity. WaitDialog is shown directly as a
 * Dialog, while LightBottomSheetDialog is a fragment shown through the activity's fragment
 * manager. Each sheet test idles the main looper after show so that the fragment's view exists. It
 * then searches that view tree depth-first for a TextView by its text and clicks it. It idles
 * again so the dismissal is committed, then checks that the callback ran and the fragment is no
 * longer added.
 */
package com.mivavan.app.ui.widget.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit creates a new test-class object for each test, so every test gets its own activity.
     * The light theme is set before any dialog inflates its layout.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme_Light) }

    @Test
    fun waitDialogShowsItsMessageAndStaysOnOutsideTouch() {
        val dialog = WaitDialog(activity)
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.loading), dialog.findViewById<TextView>(R.id.tv_msg).text)
        // The cancel-on-touch-outside flag is read through the Robolectric shadow of the dialog.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }

    @Test
    fun lightSheetRunsTheClickedButtonAndCloses() {
        var clicked: String? = null
        // Each button's action records its own text, so the assertion shows exactly which button
        // ran.
        val buttons = listOf("复制", "删除").map { text -> DialogButton(text) { clicked = text } }
        val sheet = LightBottomSheetDialog.createBottomSheetDialog(title = "操作", buttons = buttons)
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()

        // Depth-first search that returns the first TextView whose text equals the argument, or
        // null when none does. The !! below turns a missing button into a test failure.
        fun find(view: View, text: String): View? = when {
            view is TextView && view.text == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
        find(sheet.requireView(), "删除")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("删除", clicked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun lightSheetCancelRunsItsCallbackAndCloses() {
        var cancelled = false
        val sheet = LightBottomSheetDialog.createBottomSheetDialog(title = "删除书籍", cancelText = "算了") { cancelled = true }
        sheet.show(activity.supportFragmentManager, "cancelSheet")
        shadowOf(Looper.getMainLooper()).idle()

        fun find(view: View): View? = when {
            view is TextView && view.text == "算了" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(sheet.requireView())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cancelled)
        assertFalse(sheet.isAdded)
    }
}
