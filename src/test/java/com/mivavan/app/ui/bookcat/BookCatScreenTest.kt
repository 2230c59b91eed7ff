/*
 * UI tests for the category page of BookCatAndTagsActivity, run on the real database. The list
 * adapter holds SpecialCategoryItem rows followed by BookCat rows, and rows maps both kinds to
 * their names. The tests add a category through the edit dialog's onConfirm, close the page hosted
 * in the bookshelf bottom sheet, and press the refresh button in the menu bar. Each time they idle
 * the looper until the change shows.
 */
package com.mivavan.app.ui.bookcat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.ui.bookshelf.BookshelfCatTagFragment
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookCatScreenTest {

    /** Runs the main looper until [done] holds; Room and the list flow work on background threads. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun listsTheCategoriesOfAppDbAndAddsOne() {
        appDb.clearAllTables()
        // 科幻 is a child of 小说, so it is not listed until 小说 is expanded.
        appDb.bookCatDao.insert(BookCat(catId = 1, catName = "小说"), BookCat(catId = 2, catName = "科幻", parentCatName = "小说"))
        val activity = Robolectric.buildActivity(BookCatAndTagsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookCatFragment>().single()
        val adapter = fragment.binding.recyclerView.bindingAdapter
        // Every row that is not a BookCat is cast to SpecialCategoryItem, so any other row type
        // would throw here.
        val rows = { adapter.models.orEmpty().map { (it as? BookCat)?.catName ?: (it as SpecialCategoryItem).name } }

        idleUntil { "小说" in rows() }
        // The special entries come first; only root categories are listed until one is expanded.
        assertEquals(listOf("全部", "未分类", "最近阅读", "最近下载", "小说"), rows())

        // A null parent makes the new category a root.
        fragment.showAddCategoryDialog(null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<LightEditDialog>().single()
        // Calls the confirm callback directly with the typed name, skipping the dialog's buttons;
        // the stored category must have no parent.
        dialog.onConfirm!!("历史")

        idleUntil { "历史" in rows() }
        assertTrue("历史" in rows())
        assertEquals(null, appDb.bookCatDao.getByName("历史")!!.parentCatName)
    }

    @Test
    fun closingTheCategoryPageOfTheBookshelfSheetClosesTheSheet() {
        val activity = Robolectric.buildActivity(BookCatAndTagsActivity::class.java).setup().get()
        val sheet = BookshelfCatTagFragment()
        // The category page is a child fragment of the sheet, and it can only be found after the
        // sheet is shown and the looper has run.
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val page = sheet.childFragmentManager.fragments.filterIsInstance<BookCatFragment>().single()

        // what a category pick ends with: the sheet goes, the screen under it stays
        page.dismissOrFinish()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertFalse(activity.isFinishing)
    }

    /** The views under [root] (itself included) that show [text]. */
    private fun viewsWithText(root: View, text: String): List<View> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { viewsWithText(root.getChildAt(it), text) }
        else listOfNotNull(root.takeIf { it is TextView && it.text.toString() == text })

    @Test
    fun theRefreshButtonSyncsTheBookFolderAndShowsTheResult() {
        val activity = Robolectric.buildActivity(BookCatAndTagsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookCatFragment>().single()
        val menuBar = fragment.binding.menuBar
        // The refresh item is the menu bar child that contains a TextView reading 刷新.
        val refresh = (0 until menuBar.childCount).map { menuBar.getChildAt(it) }.first { viewsWithText(it, "刷新").isNotEmpty() }

        refresh.performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<LightBottomSheetDialog>().firstOrNull() }
        // Waits until the result sheet has a window; its decor view must then show 刷新完毕.
        idleUntil { sheet()?.dialog?.window != null }
        assertTrue(viewsWithText(sheet()!!.dialog!!.window!!.decorView, "刷新完毕").isNotEmpty())
    }
}
