/*
 * Deletes every selected path from disk, then on the main thread reports the counts, drops the
 * matching rows from the adapter and updates the path label. The file deletion runs in the
 * caller's coroutine context, so the caller picks its dispatcher; only the UI work switches to
 * Main.
 */
package com.mivavan.app.ui.book.import_

import androidx.core.content.ContextCompat
import com.mivavan.app.R
import com.mivavan.app.ui.book.import_.local.ImportBookAdapter
import com.mivavan.app.utils.showToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除选中的文件
 */
class DeleteSelectedFiles(private val activity: ImportBookActivity)
{
    suspend operator fun invoke() {
        var successCount = 0
        var failCount = 0
        activity.adapter.selectedPaths.forEach { path ->
            try {
                val file = File(path)
                // Paths that no longer exist count neither as a success nor as a failure.
                if (file.exists()) {
                    if (file.isDirectory) {
                        file.deleteRecursively()
                    } else {
                        file.delete()
                    }
                    successCount++
                }
            } catch (_: Exception) {
                // Only a thrown exception counts as a failure.
                failCount++
            }
        }

        withContext(Dispatchers.Main) {
            if (failCount > 0) {
                activity.showToast("删除完成：成功 $successCount 个，失败 $failCount 个")
            } else {
                activity.showToast("已删除 $successCount 个文件/文件夹")
            }
            val adapter: ImportBookAdapter = activity.adapter
            // Walks from the last index down, so removing a row does not shift rows still to be
            // visited; for example, with rows 1 and 3 selected, row 3 goes first and row 1 keeps
            // its index.
            for (index in adapter.items.toList().lastIndex downTo 0) {
                val item = adapter.items.getOrNull(index)
                // A row matches when its string form is one of the selected paths.
                if (adapter.selectedPaths.contains(item?.toString())) {
                    synchronized(adapter) {
                        // runCatching keeps an error in one removal from stopping the remaining
                        // rows.
                        runCatching {
                            if (adapter.items.removeAt(index) != null) {
                                // The header count turns the list index into the adapter position.
                                adapter.notifyItemRemoved(adapter.headerCount + index)
                            }
                            adapter.onItemsChanged()
                        }
                    }
                }
            }
            activity.refreshState()

            // The label is rewritten only when a current directory is set, and the root separator
            // shows the prompt text instead of a bare separator.
            if (activity.currentPath.isNotEmpty()) {
                activity.binding.tvPath.text =
                    if (activity.currentPath == File.separator) "📁 选择目录导入或者智能全机扫描"
                    else activity.currentPath
                activity.binding.tvPath.setTextColor(
                    com.bumptech.glide.c.P(activity, "textColor", ContextCompat.getColor(activity, R.color.white))
                )
            }
        }
    }
}
