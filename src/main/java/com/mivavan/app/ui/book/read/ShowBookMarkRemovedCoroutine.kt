/*
 * Shows the fixed bookmark-removed toast; RemoveBookMarkCoroutine launches it on the Main
 * dispatcher.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.utils.showToast

// 显示“已删除书签”提示的协程
class ShowBookMarkRemovedCoroutine(
    private val activity: ReadBookActivity
) {
    suspend operator fun invoke() {
        activity.showToast("已删除书签")
    }
}
