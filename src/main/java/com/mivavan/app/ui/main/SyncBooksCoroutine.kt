/*
 * Re-syncs the book folder on the IO dispatcher and reports the outcome on the main thread. When
 * silent is false, a loading dialog covers the job and is followed by either an alert with the
 * sync summary or a toast. When silent is true, nothing is shown, and the book list is reloaded
 * only if the job reports changes. Failures are always logged but become a toast only in
 * non-silent mode.
 */
package com.mivavan.app.ui.main

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.help.book.BookFolderSyncJob
import com.mivavan.app.help.book.BookLoadMode
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import alert.AlertDialogBuilder
import android.widget.Toast

suspend fun MainActivity.syncBooksCoroutine(silent: Boolean) {
    // This stays null in silent mode, so the later dismiss calls do nothing.
    var tipDialog: QMUITipDialog? = null
    if (!silent) {
        tipDialog =
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在刷新...").create()
        tipDialog.show()
    }

    try {
        val result = withContext(Dispatchers.IO) {
            BookFolderSyncJob(BookLoadMode.FILESYSTEM_FIRST, null).run()
        }

        withContext(Dispatchers.Main) {
            tipDialog?.dismiss()
            if (!silent) {
                if (result.hasChanges()) {
                    val s = result.summary()
                    val aB = AlertDialogBuilder(this@syncBooksCoroutine)
                    aB.builder.setTitle("同步完成")
                    // A null summary leaves the alert with only its title.
                    s?.let { aB.builder.setMessage(it) }
                    aB.builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                        MainDialogCallback(this@syncBooksCoroutine, 11)(dialog)
                    }
                    aB.show()
                } else {
                    this@syncBooksCoroutine.showToast("同步完成，数据一致", Toast.LENGTH_SHORT)
                }
            } else {
                // 静默模式下有变化时也刷新界面
                if (result.hasChanges()) {
                    loadBooksData()
                }
            }
        }
    } catch (e: Exception) {
        // The dialog is dismissed here as well, so a failed sync never leaves the loading spinner
        // open.
        withContext(Dispatchers.Main) {
            tipDialog?.dismiss()
            if (!silent) {
                this@syncBooksCoroutine.showToast("同步失败: ${e.message}", Toast.LENGTH_SHORT)
            }
            AppLogger.log("BookFolderSync: 同步失败 - ${e.message}")
            e.printStackTrace()
        }
    }
}
