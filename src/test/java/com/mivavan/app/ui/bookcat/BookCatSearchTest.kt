/*
 * Checks the search header at the top of the category list and the add dialog. The header is row
 * 0; once the list is measured and laid out, its view holder is bound to
 * CommonSearchHeaderBinding. A search through the editor action lists matching categories at any
 * level, and cancel restores the root list, clears the text and hides itself. The dialog test
 * fills et_first and presses tv_ok, as a user would.
 */
package com.mivavan.app.ui.bookcat

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookCatSearchTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun searchingThenCancellingListsTheRootsAgainAndTheDialogAddsOne() {
        appDb.clearAllTables()
        appDb.bookCatDao.insert(BookCat(catId = 1, catName = "游记"), BookCat(catId = 2, catName = "山水游记", parentCatName = "游记"))
        val activity = Robolectric.buildActivity(BookCatAndTagsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookCatFragment>().single()
        val list = fragment.binding.recyclerView
        val cats = { list.bindingAdapter.models.orEmpty().filterIsInstance<BookCat>().map { it.catName } }
        // At first only the root 游记 is listed; its child 山水游记 shows only in a search.
        idleUntil { cats() == listOf("游记") }
        // Laid out at a phone size so the header row gets a view holder.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val header = CommonSearchHeaderBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)

        // a search lists matches of every level; the cancel button clears it
        header.searchEditText.setText("山水")
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH, the editor action that starts the search.
        header.searchEditText.onEditorAction(3)
        idleUntil { cats() == listOf("山水游记") }
        assertEquals(listOf("山水游记"), cats())
        header.cancelText.performClick()
        idleUntil { cats() == listOf("游记") }
        assertEquals(listOf("游记"), cats())
        assertEquals("", header.searchEditText.text.toString())
        assertEquals(View.GONE, header.cancelText.visibility)

        // the add dialog's confirm button adds what was typed
        fragment.showAddCategoryDialog(null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<LightEditDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.et_first).setText("日记")
        dialog.requireView().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { "日记" in cats() }
        // Both lists are sorted because the order of the new root against 游记 is not what is being
        // checked.
        assertEquals(listOf("日记", "游记").sorted(), cats().sorted())
    }
}
