/*
 * Runs the multi-select action bar commands for one book's notes, picked by the type given at
 * construction: 0 cancels, 1 toggles select all, 2 deletes and any other value exports. Every
 * branch ignores its argument and returns Unit.
 */
package com.mivavan.app.ui.book.note

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import callback.IntCallback
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

/**
 * 笔记多选操作栏的菜单回调
 */
class OneBookNotesActionCallback(private val type: Int, private val fragment: OneBookNotesFragment): IntCallback {
    override fun invoke(text: Any?): Any? {
        when (type) {
            0 -> {  // 取消
                fragment.clearSelection()
            }
            1 -> {  // 全选
                // This is the same toggle as in the book list: a full, non-empty selection is
                // cleared, and any other state becomes all of the filtered notes.
                if (fragment.selectedNotes.size == fragment.filteredNotes.size && fragment.filteredNotes.isNotEmpty()) {
                    fragment.selectedNotes.clear()
                } else {
                    fragment.selectedNotes.clear()
                    fragment.selectedNotes.addAll(fragment.filteredNotes)
                }
                fragment.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                fragment.showActionMenu()
            }
            2 -> {  // 删除
                if (fragment.selectedNotes.isNotEmpty()) {
                    // The deletion work lives in deleteNotesCoroutine, and the view lifecycle
                    // scope cancels it when the view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.deleteNotesCoroutine()
                    }
                }
            }
            else -> {   // 导出
                // Export only shows a notice, and only when at least one note is selected.
                if (fragment.selectedNotes.isNotEmpty()) {
                    fragment.requireContext().showToast("导出功能开发中", Toast.LENGTH_SHORT)
                }
            }
        }
        return Unit
    }
}
