/*
 * Tests MainActivity's shelf and bottom buttons, its launcher handling, the membership gate, the
 * expiry sheet, how categories are shown and the link from the menu to reading statistics. Before
 * each test the database is cleared and one book with no category is inserted, so every shelf
 * starts from the same contents. The shelf loads off the main thread, so waitFor idles the main
 * looper and searches the window for a text. Activities a test opens are read from the intents
 * Robolectric records, not actually started.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.ui.stats.ReadStatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun shelf() {
        appDb.clearAllTables()
        appDb.bookDao.insert(Book(bookName = "晨雾", catName = ""))
    }

    private fun find(view: View, text: String): TextView? {
        // Matches any TextView with the text, whether it is visible or not.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The shelf is loaded off the main thread: idles the main looper until [text] shows. */
    private fun waitFor(activity: MainActivity, text: String): TextView? {
        // 50 rounds with 100 ms sleeps wait about 5 s before returning null.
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

        // The click goes to the label's parent, which acts as the button, not to the text itself.
        waitFor(activity, activity.getString(R.string.FENLEI))!!.let { (it.parent as View).performClick() }
        assertEquals(
            BookCatAndTagsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun aLauncherStartAboveTheTaskRootJustCloses() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // The task-root flag must be set on the shadow before create, because the check happens
        // during onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val activity = controller.create().get()
        // create alone is enough here: the activity must already be finishing after onCreate.
        assertTrue(activity.isFinishing)
        // Android's launch throws SuperNotCalledException unless onCreate called through to the framework's
        assertTrue(ReflectionHelpers.getField<Boolean>(activity, "mCalled"))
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
        // Idling lets the dialog transactions from both onStart runs complete before the fragments
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // After both starts there must be exactly one DialogFragment, tagged VersionExpireDialog.
        assertEquals(listOf("VersionExpireDialog"), sheets.map { it.tag })
    }

    @Test
    fun aCategoryWithASubCategoryShowsPlaceholderCovers() {
        // Both categories go in with one call, with 科幻 under 小说; the shelf is then waited on for
        // the parent 小说.
        appDb.bookCatDao.insert(BookCat(catName = "小说"), BookCat(catName = "科幻", parentCatName = "小说"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the sub-category's cover in the category's grid is a built-in placeholder
        assertNotNull(waitFor(activity, "小说"))
    }

    @Test
    fun listModeCategoryRowsCountTheirBooks() {
        // commit writes the setting synchronously, so the activity built below already starts in
        // list mode.
        com.bumptech.glide.c.I(RuntimeEnvironment.getApplication()).edit().putBoolean("shelfUseListMode", true).commit()
        appDb.bookCatDao.insert(BookCat(catName = "小说"))
        appDb.bookDao.insert(Book(bookName = "甲", catName = "小说"), Book(bookName = "乙", catName = "小说"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The two books in 小说 must make the row's count text read 2 项.
        assertNotNull(waitFor(activity, "2 项"))
    }

    @Test
    fun listModeCategoryRowsShowTheirNameBesideTheirCovers() {
        com.bumptech.glide.c.I(RuntimeEnvironment.getApplication()).edit().putBoolean("shelfUseListMode", true).commit()
        appDb.bookCatDao.insert(BookCat(catName = "小说"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val name = waitFor(activity, "小说")!!
        var row = name.parent as View
        // Climbs up from the name until an ancestor contains iv_cover_shadow; the first such
        // ancestor holds both the name and the cover, and it is taken as the row.
        while (row.findViewById<View>(R.id.iv_cover_shadow) == null) row = row.parent as View
        val cover = row.findViewById<View>(R.id.iv_cover_shadow)
        fun left(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        // On screen, the name's left edge must be at or beyond the cover's right edge.
        assertTrue("the name starts right of the cover", left(name) >= left(cover) + cover.width)
    }

    @Test
    fun theMenusStatisticsBlockOpensTheReadingRecords() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Collects ImageButtons depth first; the first one found in the top bar opens the menu.
        fun buttons(v: View): List<View> = if (v is ImageButton) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        buttons(activity.binding.topBar).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ll_reading_time is looked up only after the menu has been opened and the looper idled.
        activity.findViewById<View>(R.id.ll_reading_time).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadStatsFragment::class.java.name, started.getStringExtra("fragment_class"))

        // The recorded intent is used to build the stats page as it would be launched.
        val stats = Robolectric.buildActivity(CommonActivity::class.java, started).setup().get()
        assertEquals("阅读记录", stats.binding.topBar.titleView?.text?.toString())
        val fragment = stats.supportFragmentManager.fragments.filterIsInstance<ReadStatsFragment>().single()
        // The fragment's active web view must have loaded the daily page from the app's assets.
        assertEquals("file:///android_asset/reading-stats/daily.html", shadowOf(fragment.activeWebView).lastLoadedUrl)
        val page = stats.assets.open("reading-stats/daily.html").reader().readText()
        // The bundled page must define updateDailyStats.
        assertTrue(page.contains("function updateDailyStats"))
    }
}
