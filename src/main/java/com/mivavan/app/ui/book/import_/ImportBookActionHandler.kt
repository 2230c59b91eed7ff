/*
 * Carries out one of five import-screen actions each time the handler is invoked as a function,
 * with the action chosen by the number fixed at construction. Action 0 asks for confirmation
 * before deleting the selected entries, and 1 imports them. Action 2 handles a back press by
 * popping the folder path stack or closing the screen. Action 3 clears the selection and switches
 * between scanning and the path view, and any other number toggles select-all. Work that completes
 * later is handed to ImportBookTask instances built with the matching action number, and every
 * branch returns Unit.
 */
package com.mivavan.app.ui.book.import_

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.mivavan.app.R
import com.mivavan.app.base.BaseViewModel.Companion.launchInViewModelScope
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import java.io.File

class ImportBookActionHandler(
    private val action: Int,
    private val activity: ImportBookActivity
) : (Any?) -> Any? {
    /**
     * Every branch except 2 casts the argument to String, while 2 expects an
     * OnBackPressedCallback; an argument of another type makes the cast throw.
     */
    override fun invoke(transportId: Any?): Any? {
        when (action) {
            0 -> {
                val transportId = transportId as String
                val task = ImportBookTask(1, activity)
                val selected = activity.adapter.selectedUris
                // With nothing selected, no dialog is shown. The delete itself runs only after the
                // user confirms, through ImportBookTask action 1.
                if (selected.isEmpty()) return Unit
                val dialog = LightEditDialog.createConfirmDialog(
                    "确认删除",
                    "确定要删除选中的 ${selected.size} 个文件/文件夹吗？\n此操作不可恢复！",
                    actionText = "删除",
                    onAction = { task() }
                )
                dialog.show(activity.supportFragmentManager, "deleteConfirm")
            }
            1 -> {
                val transportId = transportId as String
                activity.cancelJobs()
                activity.binding.tvStatus.text = "正在导入..."
                activity.binding.tvStatus.setTextColor(
                    com.bumptech.glide.c.P(
                        activity,
                        "tintColor",
                        ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                    )
                )
                val arg = activity.viewModel
                val params = activity.adapter.selectedUris
                val kp = ImportBookTask(0, activity)
                // Errors go to ImportLocalHandler; ImportLocalFinish runs in every case to finish
                // up through the task built with action 0.
                // Each file takes the branch of its extension (book, document, PDF, or not supported).
                arg.launchInViewModelScope {
                    // toList() iterates over a new list rather than the live selection, and URIs
                    // without a path are dropped by mapNotNull. Example: "Book.EPUB" gives the
                    // extension "epub" after lowercase, so the choice of branch does not depend on
                    // case.
                    params.toList().mapNotNull { it.path }.forEach { path ->
                        DispatchImportByExtension(FileUtils.getExtension(path).lowercase(), activity, ImportBookViewModel.mediaFile(File(path)))()
                    }
                }.run {
                    onError { arg.getAppContext().showToast("导入失败：${it.localizedMessage}") }
                    // onFinally runs after success and after failure alike, so importFinished is
                    // always reached through task action 0.
                    onFinally { kp() }
                }
            }
            2 -> {
                val transportId = transportId as OnBackPressedCallback
                var handled = false
                // Locking on the activity makes the emptiness check and the removal a single step,
                // so two back presses cannot both pop from the same stack state.
                synchronized(activity) {
                    if (activity.viewModel.pathStack.isNotEmpty()) {
                        activity.viewModel.pathStack.removeAt(activity.viewModel.pathStack.lastIndex)
                        activity.refresh()
                        handled = true
                    }
                }
                // With an empty stack, meaning the root folder is shown, the back press closes the
                // screen.
                if (!handled) {
                    activity.finish()
                }
            }
            3 -> {
                val transportId = transportId as String
                activity.adapter.selectedUris.clear()
                if (activity.scanning) activity.resetToPathView() else activity.startScan()
            }
            else -> {
                val transportId = transportId as String
                activity.cancelJobs()
                val currentSelected = activity.adapter.selectedUris.size
                val totalSelectable = activity.adapter.selectableCount
                // Example: with 5 of 5 selectable entries selected, all are deselected; with 4 of
                // 5 selected, or with 0 selectable entries, select-all runs. The totalSelectable >
                // 0 test keeps an empty list from counting as fully selected.
                if (currentSelected == totalSelectable && totalSelectable > 0) {
                    activity.adapter.selectAll(false)
                } else {
                    activity.adapter.selectAll(true)
                }
                activity.updateSelectionState()
            }
        }
        return Unit
    }
}
