/*
 * Drives the file list's rows. Kind 0 sets up the adapter, and that setup creates kind 1 and kind
 * 2 instances of this same class as the tap and long-press handlers. A tap on a folder opens a
 * nested file list for its path. A long press asks for confirmation before a background delete
 * that reloads the list and reports through FileListCallback.
 */
package com.mivavan.app.ui.system.storage

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mivavan.app.R
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog

/**
 * 文件列表 adapter 的 setup、点击与长按处理。
 */
internal class FileListItemHandler(
    private val fragment: FileListFragment,
    private val kind: Int,
) : Function2<Any, Any, Unit> {

    /**
     * The arguments are untyped: items must be a BindingAdapter for kind 0 and a BindingViewHolder
     * otherwise, and recyclerView is not used.
     */
    override fun invoke(items: Any, recyclerView: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = items as BindingAdapter
                adapter.addType<FileItem>(R.layout.file_list_item)
                adapter.onBind { FileListCallback(fragment, 3)(this) }
                adapter.onClick(R.id.ll_root, block = com.mivavan.app.ui.system.storage.FileListItemHandler(fragment, 1))
                adapter.onLongClick(R.id.ll_root, block = com.mivavan.app.ui.system.storage.FileListItemHandler(fragment, 2))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val itemBinding = items as BindingAdapter.BindingViewHolder
                val item = itemBinding.getModel<FileItem>()
                val path = item.path
                val name = item.name
                val isDir = item.isDirectory
                if (isDir) {
                    // The child list receives its path under key_path, and the tag carries the
                    // folder name, for example FileListFragment_Download.
                    val dialog = FileListFragment().apply { arguments = bundleOf("key_path" to path) }
                    dialog.show(fragment.parentFragmentManager, "FileListFragment_$name")
                } else {
                    Toast.makeText(fragment.requireContext(), name, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Every kind other than 0 and 1 is treated as a long press.
                @Suppress("UNCHECKED_CAST")
                val itemBinding = items as BindingAdapter.BindingViewHolder
                val item = itemBinding.getModel<FileItem>()
                val context: Context = fragment.requireContext()
                LightBottomSheetDialog.createBottomSheetDialog(
                    title = "删除",
                    message = "确定要删除 ${item.name} 吗？",
                    buttons = listOf(
                        DialogButton(
                            text = "删除",
                            textColor = com.bumptech.glide.c.P(
                                context,
                                "tintColor",
                                ContextCompat.getColor(context, R.color.md_blue_grey_500)
                            ),
                            onClick = {
                                val model = fragment.viewModel
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    // The delete runs on the IO dispatcher in the view model's
                                    // scope, so it is not bound to this dialog. FileListOpTask
                                    // passes the success flag on to FileListCallback with kind 0.
                                    FileListOpTask(item, model) { FileListCallback(fragment, 0)(it) }(this)
                                }
                            }
                        )
                    )
                ).show(fragment.parentFragmentManager, "DeleteFile")
            }
        }
    }
}
