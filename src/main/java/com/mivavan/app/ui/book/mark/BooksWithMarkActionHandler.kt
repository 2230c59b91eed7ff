/*
 * Runs one toolbar action on the bookmarked-books list, picked by the constructor's integer,
 * against BooksWithMarkFragment's selection state. Deletion runs DeleteSelectedMarksCoroutine in
 * the fragment's view lifecycle scope. The tint action styles an icon drawable passed in as the
 * argument. The select-all toggle edits the selection and then redraws the list and action menu.
 */
package com.mivavan.app.ui.book.mark

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callback.IntCallback
import com.drake.brv.utils.bindingAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

class BooksWithMarkActionHandler (
    private val fragment: BooksWithMarkFragment,
    private val actionType: Int
) : IntCallback {

    companion object {
        const val ACTION_DELETE = 0
        const val ACTION_EXPORT = 1
        const val ACTION_TINT_ICON = 2
        const val ACTION_CANCEL_SELECT = 3
    }

    override fun invoke(it: Any?): Any? {
        // Any actionType outside the four constants reaches the else branch, which is the
        // select-all toggle.
        when (actionType) {
            ACTION_DELETE -> {
                // 删除动作
                if (fragment.selectedBooks.isNotEmpty()) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        DeleteSelectedMarksCoroutine(fragment).invoke()
                    }
                }
            }
            ACTION_EXPORT -> {
                // 导出动作
                if (fragment.selectedBooks.isNotEmpty()) {
                    fragment.requireContext().showToast("导出功能开发中", 0)
                }
            }
            ACTION_TINT_ICON -> {
                // 设置图标颜色和大小
                val drawable = it as IconicsDrawable
                val context = fragment.requireContext()
                // Inside ReadBookActivity the colour comes from ReadBookConfig; any other host
                // uses the value computed on the next line.
                drawable.colorInt = if (context is ReadBookActivity) ReadBookConfig.infoColor
                else com.bumptech.glide.c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))
                drawable.sizeDp = 16
            }
            ACTION_CANCEL_SELECT -> {
                // 取消选择
                fragment.exitSelection()
            }
            else -> {
                // 切换全选状态
                if (fragment.selectedBooks.size == fragment.shownBooks.size && fragment.shownBooks.isNotEmpty()) {
                    // 已全选，取消全选
                    fragment.selectedBooks.clear()
                } else {
                    // 未全选，执行全选
                    fragment.selectedBooks.clear()
                    // Only counts are compared. With 3 shown and 3 selected the selection is
                    // cleared, with 3 shown and 2 selected all 3 become selected, and an empty
                    // list stays empty.
                    fragment.selectedBooks.addAll(fragment.shownBooks)
                }
                fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                fragment.showActionMenu()
            }
        }
        return Unit
    }
}
