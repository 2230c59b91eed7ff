/*
 * Handles taps and long presses on rows of the book list, with the behaviour picked by the type
 * given at construction. A tap in selection mode toggles that row's book, and outside selection
 * mode it swaps in the notes screen for that book. Any non-zero type acts as a long press, which
 * enters selection mode with the pressed book selected.
 */
package com.mivavan.app.ui.book.note

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import com.mivavan.app.utils.ViewUtils

/**
 * 书籍列表项的点击与长按回调
 */
class BooksWithNoteItemClickListener(private val type: Int, private val fragment: BooksWithNoteFragment): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        when (type) {
            0 -> {  // 书籍栏目的点击事件
                val bookWithCount = viewHolder.getModel<BookWithNoteCount>()
                if (fragment.selectionMode) {
                    fragment.toggleBookSelection(bookWithCount)
                } else {
                    val notesFragment = OneBookNotesFragment.newBookNotesFragment(
                        bookWithCount.book.uuid,
                        bookWithCount.book.bookName
                    )
                    // Adding to the back stack lets Back return to this list.
                    fragment.parentFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_fragment, notesFragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
            else -> {   // 长按，进入多选
                // A long press while already selecting does nothing. Entering the mode clears the
                // old selection and rebinds all rows before selecting the pressed book, so that
                // book ends as the only one selected.
                if (!fragment.selectionMode) {
                    fragment.selectionMode = true
                    fragment.selectedBooks.clear()
                    ViewUtils.show(fragment.binding.toolbarHolder)
                    fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                    fragment.showActionMenu()
                    fragment.toggleBookSelection(viewHolder.getModel<BookWithNoteCount>())
                }
            }
        }
    }
}
