/*
 * Holds the directory path and its file list as a StateFlow, and runs loading and folder deletion
 * on the IO dispatcher inside viewModelScope, so that work is cancelled when the view model is
 * cleared.
 */
package com.mivavan.app.ui.system.storage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.app.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FileListViewModel : ViewModel() {
    var path: String? = null
    private val _files = MutableStateFlow<List<FileItem>>(emptyList())
    val files: StateFlow<List<FileItem>> = _files
    val mutableFiles get() = _files
    
    fun loadFiles() {
        // The path is copied into a local, so the launched work keeps the value it started with.
        // If no path is set, the method returns and nothing runs.
        val path = path ?: return
        viewModelScope.launch(Dispatchers.IO) {
            DirectoryLoader(path, this@FileListViewModel)(this)
        }
    }

    /** Deletes the listed folder; [onDone] gets whether it went. */
    fun deleteCurrentFolder(onDone: (Boolean) -> Unit = {}) {
        // If path is null, onDone is never called.
        val path = path ?: return
        viewModelScope.launch(Dispatchers.IO) {
            FileDeleter(path, onDone)(this)
        }
    }

    fun formatFileSize(bytes: Long): String = CommonUtils.formatFileSize(bytes)
}
