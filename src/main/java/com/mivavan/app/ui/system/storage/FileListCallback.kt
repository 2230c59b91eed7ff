/*
 * Handles the file list screen's callbacks, with the constructor's type picking what a call does.
 * Type 0 reacts to the end of a file delete, 1 and any unknown type reload the list, 2 asks before
 * deleting the current folder, and 3 fills one list row. Each branch works through the fragment's
 * viewModel and lifecycleScope, so the fragment must be attached when a call needs its context.
 * The meaning and required class of the argument depend on the type.
 */
package com.mivavan.app.ui.system.storage

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.databinding.FileListItemBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * FileListFragment 的回调，按 type 区分
 */
class FileListCallback(private val fragment: FileListFragment, private val type: Int) : (Any?) -> Any {
    /**
     * The argument is cast to the type each branch needs, and the result is always Unit.
     */
    override fun invoke(value: Any?): Any {
        val op = fragment
        val v = value
        when (type) {
            0 -> {
                // The end of a file's delete: any other value throws a ClassCastException. Files
                // are only reloaded when the flag is true; the result is shown either way.
                val showFiles = v as Boolean
                op.lifecycleScope.launch {
                    if (showFiles) op.viewModel.loadFiles()
                    FileDeleteResultCallback(showFiles, op)()
                }
            }
            // Type 1 ignores its argument and always reloads.
            1 -> {
                op.viewModel.loadFiles()
            }
            // Type 2 ignores its argument. Deletion only starts when the sheet's delete button is
            // tapped.
            2 -> {
                val context = op.requireContext()
                val tintColor = com.bumptech.glide.c.P(
                    context, "tintColor",
                    ContextCompat.getColor(context, R.color.md_blue_grey_500)
                )
                val dlgVal = LightBottomSheetDialog.createBottomSheetDialog(
                    "警告",
                    "确定要删除当前文件夹及其所有内容吗？此操作不可恢复。",
                    listOf(DialogButton("删除", tintColor) {
                        // The outcome is launched on the fragment's lifecycleScope, so
                        // FolderDeleteResultCallback runs on the main dispatcher and is dropped
                        // once the fragment is destroyed.
                        op.viewModel.deleteCurrentFolder { ok -> op.lifecycleScope.launch { FolderDeleteResultCallback(ok, op)() } }
                    })
                )
                // The sheet is shown through the parent fragment manager under the tag
                // "DeleteFolder".
                dlgVal.show(op.parentFragmentManager, "DeleteFolder")
            }
            // Type 3 needs a BindingViewHolder; any other value throws a ClassCastException.
            3 -> {
                val holder = v as BindingAdapter.BindingViewHolder
                val item = holder.getModel<FileItem>()
                val binding = holder.getBinding<FileListItemBinding>()
                val context = op.requireContext()
                // Inside a ReadBookActivity the divider uses the reader's separator color;
                // elsewhere it uses the context-based color with white as the fallback.
                binding.itemLayout.onlyShowBottomDivider(
                    com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                    com.mivavan.app.utils.DisplayUtils.dpToPx(15f).toInt(),
                    1,
                    if (context is ReadBookActivity) ReadBookConfig.separatorColor 
                    else com.bumptech.glide.c.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white))
                )
                binding.tvName.text = item.name
                // Any item whose size is zero shows a blank size, so an empty file shows nothing
                // rather than "0".
                binding.tvSize.text = if (item.sizeBytes == 0L) "" else op.viewModel.formatFileSize(item.sizeBytes)
                // A new formatter is built for each bind, using minute precision in the default
                // locale.
                binding.tvDate.text = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(item.lastModified))
                binding.tvInfo.text = item.info

                // Folder names take the tint color. File names take the reader content color
                // inside ReadBookActivity, or the text color elsewhere.
                if (item.isDirectory) {
                    val context = op.requireContext()
                    binding.tvName.setTextColor(
                        com.bumptech.glide.c.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500))
                    )
                } else {
                    val context = op.requireContext()
                    val color = if (context is ReadBookActivity) ReadBookConfig.contentColor 
                    else com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
                    binding.tvName.setTextColor(color)
                }
            }
            else -> {
                // Any other type needs a Boolean. The list reloads only on true, and no result is
                // shown.
                val showFolders = v as Boolean
                op.lifecycleScope.launch {
                    if (showFolders) op.viewModel.loadFiles()
                }
            }
        }
        return kotlin.Unit
    }
}
