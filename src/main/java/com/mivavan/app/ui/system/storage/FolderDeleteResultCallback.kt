/*
 * Toasts the result of deleting a folder and dismisses the fragment only on success.
 */
package com.mivavan.app.ui.system.storage

import android.widget.Toast

/**
 * 文件夹删除结果的提示回调。
 */
internal class FolderDeleteResultCallback(
    private val success: Boolean,
    private val fragment: FileListFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (success) {
            Toast.makeText(fragment.requireContext(), "文件夹已删除", Toast.LENGTH_SHORT).show()
            // A failed delete leaves the fragment open, so its list stays on screen.
            fragment.dismiss()
        } else {
            Toast.makeText(fragment.requireContext(), "删除失败", Toast.LENGTH_SHORT).show()
        }
    }
}
