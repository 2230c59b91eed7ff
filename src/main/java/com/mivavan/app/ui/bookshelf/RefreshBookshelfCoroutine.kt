package com.mivavan.app.ui.bookshelf

import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.help.book.BookFolderSyncJob
import com.mivavan.app.help.book.BookLoadMode
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Refresh bookshelf
 * 
 * Syncs the bookshelf and shows the result in a bottom sheet.
 */
suspend fun BookshelfSettingFragment.refreshBookshelf(): Unit {
    // The dialog is created before the try block so that both the success path and the failure
    // path can dismiss it.
    val dialog = QMUITipDialog.Builder(requireContext())
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("正在刷新...")
        .create()
    
    dialog.show()
    
    try {
        // Fails early when the fragment is no longer attached
        requireContext()
        // The sync runs on the IO dispatcher so the loading dialog keeps animating. The sheet
        // below is built only after it returns.
        val result = withContext(Dispatchers.IO) {
            BookFolderSyncJob(BookLoadMode.FILESYSTEM_FIRST, null).run()
        }
        
        // Dismissing the dialog and showing the sheet need the main thread.
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            // Only refresh UI if there were actual changes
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
        withContext(NonCancellable + Dispatchers.Main) { dialog.dismiss() }
        throw e
    } catch (e: Exception) {
        // Any other exception lands here, including the requireContext check above. The loading dialog
        // is dismissed before the error sheet appears, so the two are never shown together.
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            // e.message can be null when the exception carries no message.
            LightBottomSheetDialog.createBottomSheetDialog(
                title = "同步失败",
                message = e.message,
                buttons = listOf(DialogButton("确定", null)),
            ).apply { isCancelable = false }.show(parentFragmentManager, "sync_error")
            e.printStackTrace()
        }
    }
}
