/*
 * Handles taps and long presses on rows of the bookmarked-books list; a click type of 0 from the
 * constructor means a tap and any other value means a long press. In select mode a tap toggles the
 * row. Otherwise it opens OneBookMarksFragment for that book on the back stack, so Back returns to
 * this list.
 */
package com.mivavan.app.ui.book.mark

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import com.mivavan.app.utils.visible

class BooksWithMarkClickHandler (
    private val fragment: BooksWithMarkFragment,
    private val clickType: Int
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemType: Int) {
        when (clickType) {
            // 单击
            0 -> {
                val bookItem = holder.getModel<BookWithMarkCount>()
                if (fragment.inSelectMode) {
                    // 在选择模式下，点击切换选中状态
                    fragment.toggleSelection(bookItem)
                } else {
                    // 在非选择模式下，跳转到单书书签列表
                    val bookMarkFragment = OneBookMarksFragment.newBookMarksFragment(bookItem.book.uuid, bookItem.book.bookName)

                    // 跳转到书签列表页
                    fragment.parentFragmentManager.beginTransaction()
                        .replace(R.id.fl_fragment, bookMarkFragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
            // 长按：进入选择模式并选中当前项
            else -> {
                // A long press while already selecting does nothing, so the current selection is
                // kept.
                if (!fragment.inSelectMode) {
                    fragment.inSelectMode = true
                    fragment.selectedBooks.clear()
                    fragment.binding.toolbarHolder.visible()
                    fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                    fragment.showActionMenu()
                    // The row is toggled after the clear, so the pressed row starts from an
                    // unselected state.
                    fragment.toggleSelection(holder.getModel<BookWithMarkCount>())
                }
            }
        }
    }
}
