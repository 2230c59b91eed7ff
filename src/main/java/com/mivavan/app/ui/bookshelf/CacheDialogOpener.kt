/*
 * Computes and formats the current cache size, then shows a bottom-sheet dialog on the main thread
 * stating that size. Its opaque-red confirm button hands off to SettingNavAction with code 4.
 */
package com.mivavan.app.ui.bookshelf

import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 系统设置 - 计算缓存大小并弹出清理缓存确认框
 */
class CacheDialogOpener(
    private val fragment: SystemSettingFragment
) {
    suspend fun open() {
        // The size scan runs on the caller's dispatcher before the switch to Main, so it blocks
        // the UI if called from the main thread.
        val stat = CommonUtils.formatFileSize(SystemSettingFragment.calcCacheSize(fragment))
        withContext(Dispatchers.Main) {
            val dialog = LightBottomSheetDialog.createBottomSheetDialog(
                title = "清理缓存",
                message = "当前缓存大小：" + stat + "\n清理后可释放存储空间，不会影响书籍数据。",
                buttons = listOf(
                    DialogButton(
                        text = "确认清理",
                        textColor = 0xFFFF0000.toInt(),
                        onClick = SettingNavAction(fragment, 4)
                    )
                ),
                cancelText = "取消"
            )
            // The dialog is attached to the child fragment manager under a fixed tag, which ties
            // it to this fragment's lifecycle.
            dialog.show(fragment.childFragmentManager, "ClearCacheDialog")
        }
    }
}
