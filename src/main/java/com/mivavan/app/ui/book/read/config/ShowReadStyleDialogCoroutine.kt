/*
 * After a 500 ms delay, opens ReadStyleEditDialog on the activity under the tag
 * "readStyleSetting". It does nothing if the activity is finishing or destroyed, if its fragment
 * manager has saved state, or if a fragment with that tag already exists.
 */
package com.mivavan.app.ui.book.read.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowReadStyleDialogCoroutine(private val activity: ReadStyleViewActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
        // 确保Activity状态正常
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // 确保 FragmentManager 尚未保存状态（防止 IllegalStateException）
        if (activity.supportFragmentManager.isStateSaved) {
            return
        }

        // 检查 Dialog 是否已存在，防止重复打开
        if (activity.supportFragmentManager.findFragmentByTag("readStyleSetting") != null) {
            return
        }

        val styleDialog = ReadStyleEditDialog()
        // This tag must match the one checked above for the duplicate check to work.
        styleDialog.show(activity.supportFragmentManager, "readStyleSetting")
    }
}
