/*
 * Drives the bookshelf settings sheet inside a plain AppCompatActivity and checks what its rows
 * show and store. Each test calls showSheet, which shows the fragment, drains the main looper and
 * then measures and lays out the form's RecyclerView at a fixed size so its rows exist as child
 * views. views flattens that tree so a row can be found by its text or id. The tests then click
 * radio buttons or the refresh row, or drag a seek bar, and read the settings, the database or
 * text colours to see the effect.
 */
package com.mivavan.app.ui.bookshelf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.MotionEvent
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import theme.ThemeColors
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.help.config.TtsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookshelfSettingFragmentTest {

    /**
     * Walks depth first with each view placed before its descendants, and a ViewGroup's children
     * follow in child order; a leaf gives a one-element list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity; the light
     * theme is set before any sheet is shown, so the sheet's views are inflated under it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme_Light) }

    private fun showSheet(): RecyclerView {
        val fragment = BookshelfSettingFragment()
        fragment.showNow(activity.supportFragmentManager, "shelf")
        // Runs whatever the fragment posted to the main looper before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.formRecyclerView)
        // A RecyclerView creates row views only after measure and layout. The 6000 px height lets
        // every form row be laid out at once, which the text searches below depend on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list
    }

    @Test
    fun choosingAscendingAndListAreStoredForTheShelf() {
        val list = showSheet()

        val shown = views(list).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("外观", "显示为", "宫格", "列表", "排序", "升序降序", "刷新书架", "导入时保留原目录")))
        // Descending order is expected as the starting value, so the click below has something to
        // change.
        assertTrue(TtsConfig.shelfOrderDesc)

        // Clicking the ascending radio must turn shelfOrderDesc off at once, with no separate save
        // step.
        views(list).filterIsInstance<RadioButton>().first { it.text == "升序" }.performClick()
        assertFalse(TtsConfig.shelfOrderDesc)

        // the list layout is stored for the shelf and the sheet is built again for it
        views(list).filterIsInstance<RadioButton>().first { it.text == "列表" }.performClick()
        assertTrue(com.bumptech.glide.c.O(activity, "shelfUseListMode", false))
    }

    @Test
    fun refreshingWhileNoBookFolderIsListedKeepsTheLibrary() {
        // Clearing the tables first makes this one book the whole library, so the final check
        // compares against exactly one name.
        appDb.clearAllTables()
        appDb.bookDao.insert(Book(bookName = "三体"))
        val list = showSheet()
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row).any { (it as? TextView)?.text == "刷新书架" } }.performClick()
        val fragments = activity.supportFragmentManager
        // The refresh finishes off the main thread: up to 200 rounds of idling plus 25 ms sleeps,
        // about 5 s, wait for the sync_result dialog to be added.
        repeat(200) { if (fragments.findFragmentByTag("sync_result") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertTrue(fragments.findFragmentByTag("sync_result") != null)
        // With no book folder listed, the refresh must leave the existing book in the database.
        assertEquals(listOf("三体"), appDb.bookDao.getAll().map { it.bookName })
    }

    @Test
    fun numbersAndTheUncheckedLayoutAreNotInTheSeparatorColour() {
        // Applies the first default theme so the separator colour read below is the one the sheet
        // was drawn with.
        ThemeConfig.setTheme(activity, ThemeConfig.defaultConfigs().first())
        val list = showSheet()
        val separator = ThemeColors.separatorColor(activity)
        // Each formElementProgress view is a number shown beside a seek bar, and this sheet must
        // have exactly three.
        val numbers = views(list).filter { it.id == com.seldato.kformmaster.R.id.formElementProgress }.map { (it as TextView).currentTextColor }
        assertEquals(3, numbers.size)
        assertTrue(numbers.none { it == separator })
        // On a fresh sheet the list option is the unchecked one, and it too must not be drawn in
        // the separator colour.
        assertNotEquals(separator, views(list).filterIsInstance<RadioButton>().first { it.text == "列表" }.currentTextColor)
    }

    @Test
    fun aDragOnTheRowHeightBarInGridModeStoresNothing() {
        val list = showSheet()
        // Matches the form row whose main layout contains the label 每行高度, so the seek bar taken
        // from it is the row-height bar.
        val row = views(list).first { it.id == R.id.formElementMainLayout && views(it).any { v -> (v as? TextView)?.text == "每行高度" } }
        val bar = row.findViewById<SeekBar>(R.id.formElementValue)
        val y = bar.height / 2f
        // A down, move and up sequence from near the left edge to the middle imitates a real drag
        // rather than calling setProgress.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f).forEach { (action, x) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // While the shelf is in grid mode, the drag must leave no listRowHeight entry behind.
        assertFalse(com.bumptech.glide.c.I(activity).contains("listRowHeight"))
    }
}
