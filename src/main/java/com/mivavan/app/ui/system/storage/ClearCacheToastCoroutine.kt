/*
 * Shows a short toast saying either that the cache was cleared (ok true) or that part of it
 * failed.
 */
package com.mivavan.app.ui.system.storage

import android.widget.Toast

// 清理完成 toast
internal class ClearCacheToastCoroutine(
    private val fragment: StorageFragment,
    private val ok: Boolean,
) {
    operator fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            if (ok) "已清理缓存" else "部分缓存清理失败",
            Toast.LENGTH_SHORT
        ).show()
    }
}
