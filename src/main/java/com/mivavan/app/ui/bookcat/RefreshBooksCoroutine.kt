/*
 * Refreshes the books from BookCatFragment. A loading tip is shown, BookFolderSyncJob runs in
 * filesystem-first mode on the IO dispatcher, and the result is reported in a non-cancelable
 * bottom sheet on the main thread. The upBookshelf event is posted only when the result has
 * changes.
 */
package com.mivavan.app.ui.bookcat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.help.book.BookLoadMode
import com.mivavan.app.help.book.BookFolderSyncJob
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun BookCatFragment.refreshBooks() {
    // requireContext runs before the try, so calling this on a detached fragment throws to the
    // caller with no dialog shown.
    val tipDialog = QMUITipDialog.Builder(requireContext())
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("正在刷新...")
        .create()
    tipDialog.show()
    try {
        // 在 IO 线程中按“文件系统优先”同步书籍
        val result = withContext(Dispatchers.IO) { BookFolderSyncJob(BookLoadMode.FILESYSTEM_FIRST, null).run() }
        withContext(Dispatchers.Main) {
            tipDialog.dismiss()
            if (result.hasChanges()) {
                LiveEventBus.get<String>("upBookshelf").post("")
            }
            LightBottomSheetDialog.createBottomSheetDialog(
                title = "刷新完毕",
                message = result.summary(),
                buttons = listOf(DialogButton("确定", null)),
            ).apply { isCancelable = false }.show(parentFragmentManager, "sync_result")
        }
    } catch (e: CancellationException) {
        // This catch must stay ahead of the Exception catch, which would otherwise swallow
        // cancellation. NonCancellable lets the dismiss run inside a cancelled coroutine, and
        // rethrowing keeps the cancellation propagating.
        withContext(NonCancellable + Dispatchers.Main) { tipDialog.dismiss() }
        throw e
    } catch (e: Exception) {
        // Any other failure dismisses the tip and shows the exception message in a sheet tagged
        // sync_error.
        withContext(Dispatchers.Main) {
            tipDialog.dismiss()
            LightBottomSheetDialog.createBottomSheetDialog(
                title = "同步失败",
                message = e.message,
                buttons = listOf(DialogButton("确定", null)),
            ).apply { isCancelable = false }.show(parentFragmentManager, "sync_error")
            e.printStackTrace()
        }
    }
}
