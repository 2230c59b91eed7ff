package com.mivavan.app.ui.widget.dialog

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
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme_Light) }

    @Test
    fun waitDialogShowsItsMessageAndStaysOnOutsideTouch() {
        val dialog = WaitDialog(activity)
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.loading), dialog.findViewById<TextView>(R.id.tv_msg).text)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }
}
