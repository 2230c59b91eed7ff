package com.mivavan.app.ui.book.import_

import kotlinx.coroutines.flow.conflate

class ImportSelectionCollector(private val activity: ImportBookActivity) {
    suspend fun collect() {
        // conflate keeps only the newest selection state when the collector falls behind, so
        // states in between may be skipped.
        val selectionFlow = activity.viewModel.selectionFlow.conflate()
        selectionFlow.collect { activity.showFiles(it) }
    }
}
