/*
 * Runs on the main thread after chapters are excluded: toasts the count, leaves selection mode and
 * reloads the tree.
 */
package com.mivavan.app.ui.book.chapter

import android.widget.Toast
import com.mivavan.app.utils.showToast

class ClearChaptersCompletion(
    private val fragment: ChapterFragment,
    private val selectedCount: Int
) {
    fun execute() {
        val context = fragment.requireContext()
        context.showToast("已排除 $selectedCount 个章节", Toast.LENGTH_SHORT)
        fragment.exitSelectMode()
        fragment.startTreeLoad()
    }
}
