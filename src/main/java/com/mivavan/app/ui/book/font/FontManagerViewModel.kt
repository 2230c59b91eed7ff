package com.mivavan.app.ui.book.font

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivavan.app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FontManagerViewModel(application: Application) : BaseViewModel(application) {

    val searchQuery = MutableStateFlow("")
    val sortMode = MutableStateFlow(0)
    val lastUpdated = MutableStateFlow(0L)

    val fontsLiveData = MutableLiveData<String>()

    // Reloads the font list whenever the query, sort mode or refresh timestamp changes
    val fontsFlow = combine(searchQuery, sortMode, lastUpdated) { query, sort, _ ->
        withContext(Dispatchers.IO) {
            // Receives the current query and sort mode; the timestamp value itself is ignored and
            // only forces a new emission.
            loadFonts(this@FontManagerViewModel, query, sort)
        }
    }.flowOn(Dispatchers.IO)

    fun refreshTimestamp() {
        // Setting a fresh timestamp changes the combined key, so the list reloads even when the
        // query and sort mode are unchanged.
        lastUpdated.value = System.currentTimeMillis()
    }

    /** Makes [item] the reading font; [onSuccess] runs on the main thread once the config is saved. */
    fun applyFont(item: FontFile, onSuccess: () -> Unit) {
        viewModelScope.launch { applyFontCoroutine(item, this@FontManagerViewModel, onSuccess) }
    }

    fun deleteFonts(items: List<FontFile>) {
        viewModelScope.launch(Dispatchers.IO) {
            items.forEach { deleteFont(it, this@FontManagerViewModel) {} }
        }
    }
}
