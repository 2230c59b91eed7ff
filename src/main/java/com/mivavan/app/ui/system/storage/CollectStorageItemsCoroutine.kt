/*
 * Observes the view model's files flow and renders each emitted list through
 * StorageFileListCoroutine, one emission at a time, for as long as collection runs.
 */
package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope

/**
 * 收集存储项列表，交由 FontListCollector 处理。
 */
internal class CollectStorageItemsCoroutine(private val fragment: StorageFragment) {
    suspend operator fun invoke(_this: CoroutineScope) {
        viewModel.files.collect { StorageFileListCoroutine(fragment, it)(_this) }
    }

    private val viewModel: StorageViewModel get() = fragment.viewModel

}
