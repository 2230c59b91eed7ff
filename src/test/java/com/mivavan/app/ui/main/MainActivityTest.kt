package com.mivavan.app.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.my.MemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun shelf() {
        appDb.clearAllTables()
        appDb.bookDao.insert(Book(bookName = "晨雾", catName = ""))
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The shelf is loaded off the main thread: idles the main looper until [text] shows. */
    private fun waitFor(activity: MainActivity, text: String): TextView? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            find(activity.window.decorView, text)?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun showsTheShelfAndItsBottomButtonsWork() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull("the inserted book is on the shelf", waitFor(activity, "晨雾"))

        waitFor(activity, activity.getString(R.string.FENLEI))!!.let { (it.parent as View).performClick() }
        assertEquals(
            BookCatAndTagsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun cloudDisksNeedMembership() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a membership the native check refuses, so the disk opens the member page.
        activity.openBaiduDisk()
        assertEquals(MemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theExpirySheetIsShownOnceAcrossReturnsToTheShelf() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Coming back to the shelf runs onStart again; the sheet found under its tag is not added again.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        assertEquals(listOf("VersionExpireDialog"), sheets.map { it.tag })
    }
}
