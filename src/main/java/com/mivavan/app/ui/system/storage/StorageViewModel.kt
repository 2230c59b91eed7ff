/*
 * Keeps the storage item list in a MutableStateFlow and runs loading and cache clearing as
 * coroutines on Dispatchers.IO in viewModelScope. Its helpers format byte counts and add up folder
 * sizes recursively.
 */
package com.mivavan.app.ui.system.storage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.app.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

@StabilityInferred(parameters = 0)
class StorageViewModel : ViewModel() {

    private val _files = MutableStateFlow<List<StorageItem>>(emptyList())
    /**
     * Both this and mutableFiles expose the same mutable flow, so callers can write to the list.
     */
    val files = _files
    val mutableFiles get() = _files

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadStorageItemsCoroutine(this@StorageViewModel)(this)
        }
    }

    /** Empties the cleanable cache folders, then lists again; [onDone] gets whether all went well. */
    fun clearCache(onDone: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ClearCacheDirsCoroutine(this@StorageViewModel, onDone)(this)
        }
    }

    fun formatSize(bytes: Long): String = CommonUtils.formatFileSize(bytes)

    // 返回 (总字节数, 文件数)，递归统计子目录
    fun calculateSize(file: File): Pair<Long, Int> {
        if (!file.exists()) return 0L to 0
        // A path that can't be read counts as empty rather than failing.
        if (!file.canRead()) return 0L to 0
        if (file.isFile) return file.length() to 1
        var total = 0L
        var count = 0
        // listFiles gives null for an I/O error, which leaves the totals at zero.
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                // Only files are counted, not folders. Files of 100 and 50 bytes plus a subfolder
                // holding a 10-byte file give (160, 3).
                val (s, c) = if (child.isDirectory) calculateSize(child) else child.length() to 1
                total += s
                count += c
            }
        }
        return total to count
    }
}
