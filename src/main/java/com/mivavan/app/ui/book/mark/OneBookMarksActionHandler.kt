/*
 * Runs a toolbar action on one book's bookmark list, chosen by the constructor's integer, against
 * OneBookMarksFragment's selection state. Select-all toggles selectedMarks and then redraws the
 * list and menu. Cancel leaves select mode, and deletion is handed to the fragment's own coroutine
 * in its view lifecycle scope.
 */
package com.mivavan.app.ui.book.mark

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import callback.IntCallback
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

class OneBookMarksActionHandler (
    private val fragment: OneBookMarksFragment,
    private val actionType: Int
) : IntCallback {

    companion object {
        const val ACTION_EXPORT = 0
        const val ACTION_CANCEL_SELECT = 1
        const val ACTION_SELECT_ALL = 2
    }

    override fun invoke(it: Any?): Any? {
        // Any actionType other than the three constants falls to the else branch, which deletes;
        // no constant names that action.
        when (actionType) {
            ACTION_SELECT_ALL -> {
                // 切换全选状态
                if (fragment.selectedMarks.size == fragment.shownMarks.size && fragment.shownMarks.isNotEmpty()) {
                    // 已全选，取消全选
                    fragment.selectedMarks.clear()
                } else {
                    // 未全选，执行全选
                    fragment.selectedMarks.clear()
                    // Counts are compared, not contents. With 5 shown and 5 selected the selection
                    // is cleared, with 5 shown and 1 selected all 5 become selected, and an empty
                    // list stays empty.
                    fragment.selectedMarks.addAll(fragment.shownMarks)
                }
                fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                fragment.showActionMenu()
            }
            ACTION_EXPORT -> {
                // 导出动作
                if (fragment.selectedMarks.isNotEmpty()) {
                    fragment.requireContext().showToast("导出功能开发中", Toast.LENGTH_SHORT)
                }
            }
            ACTION_CANCEL_SELECT -> {
                // 取消选择
                fragment.exitSelection()
            }
            else -> {
                // 删除动作
                if (fragment.selectedMarks.isNotEmpty()) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.deleteBookMarkCoroutine()
                    }
                }
            }
        }
        return Unit
    }
}
