/*
 * Handles taps and long presses on rows of one book's bookmark list, with a click type of 0
 * meaning a tap and any other value a long press. In select mode a tap toggles the bookmark;
 * otherwise it jumps to it through the fragment's coroutine. A long press enters select mode and
 * toggles the pressed bookmark from an emptied selection.
 */
package com.mivavan.app.ui.book.mark

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.utils.visible
import kotlinx.coroutines.launch

class OneBookMarksClickHandler (
    private val fragment: OneBookMarksFragment,
    private val clickType: Int
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemType: Int) {
        when (clickType) {
            // 单击
            0 -> {
                val bookMark = holder.getModel<BookMark>()
                if (fragment.inSelectMode) {
                    // 在选择模式下，点击切换选中状态
                    fragment.toggleSelection(bookMark)
                } else {
                    // 在非选择模式下，跳转到书签处
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // This runs in the view lifecycle scope, so the jump is cancelled if the
                        // fragment's view is destroyed.
                        fragment.jumpToMarkCoroutine(bookMark)
                    }
                }
            }
            // 长按：进入选择模式并选中当前项
            else -> {
                if (!fragment.inSelectMode) {
                    fragment.inSelectMode = true
                    fragment.selectedMarks.clear()
                    fragment.binding.toolbarHolder.visible()
                    fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                    fragment.showActionMenu()
                    fragment.toggleSelection(holder.getModel<BookMark>())
                }
            }
        }
    }
}
