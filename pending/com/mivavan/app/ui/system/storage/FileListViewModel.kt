package com.mivavan.app.ui.system.storage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FileListViewModel : ViewModel() {
    var path: String? = null
    private val _files = MutableStateFlow<List<String>>(emptyList())
    val files: StateFlow<List<String>> = _files
    
    fun loadFiles() {
        // Copies the property into a local so the launched coroutine keeps this value even if path
        // changes later.
        val path = path ?: return
        viewModelScope.launch(Dispatchers.b) {
            loadFilesCoroutine(path)
        }
    }
}
