package com.mivavan.app.ui.system.storage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

@StabilityInferred(parameters = 0)
class StorageViewModel : ViewModel() {

    private val _files = MutableStateFlow<List<FileItem>>(emptyList())
    /**
     * The mutable flow is exposed as it is, so callers can also write to it.
     */
    val files = _files

    fun refresh() {
        // The scan walks whole directory trees, so it runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Each entry pairs a label with a path. "bookSource" is a single file, so it counts as
            // one file with its own length.
            val folders = listOf(
                "backup" to App.INSTANCE.backupPath,
                "bookSource" to "${App.INSTANCE.filesDir}/book_sources.json",
                "cache" to App.INSTANCE.cacheDir.absolutePath,
                "localBook" to "${App.INSTANCE.filesDir}/localBook",
                "book_cache" to "${App.INSTANCE.filesDir}/book_cache",
                "theme" to App.INSTANCE.filesDir.absolutePath + "/theme",
            )
            
            val list = folders.map { (name, path) ->
                val file = File(path)
                val (size, count) = calculateSize(file)
                FileItem(
                    name = name,
                    path = path,
                    isDirectory = true, 
                    sizeBytes = size,
                    lastModified = file.lastModified(),
                    info = if (file.exists()) "$count File" else "Not Exists"
                )
            }
            _files.value = list
        }
    }

    // 返回 (总字节数, 文件数)，递归统计子目录
    private fun calculateSize(file: File): Pair<Long, Int> {
        if (!file.exists()) return 0L to 0
        if (!file.canRead()) return 0L to 0
        if (file.isFile) return file.length() to 1
        var total = 0L
        var count = 0
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                val (s, c) = if (child.isDirectory) calculateSize(child) else child.length() to 1
                total += s
                count += c
            }
        }
        return total to count
    }
}
