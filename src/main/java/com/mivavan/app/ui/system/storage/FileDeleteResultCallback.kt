/*
 * Shows a short toast that reports whether a file deletion succeeded.
 */
package com.mivavan.app.ui.system.storage

import android.widget.Toast

/**
 * 文件删除结果的提示回调。
 */
internal class FileDeleteResultCallback(
    private val success: Boolean,
    private val fragment: FileListFragment,
) : suspend () -> Unit {

    /**
     * requireContext throws if the fragment is detached, so invoke must run while the fragment is
     * still attached.
     */
    override suspend fun invoke() {
        if (success) {
            Toast.makeText(fragment.requireContext(), "已删除", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.requireContext(), "删除失败", Toast.LENGTH_SHORT).show()
        }
    }

}
