/*
 * Collects the view model's files flow and hands each emitted list to ListSubmitter in the same
 * coroutine and scope.
 */
package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope

/**
 * FileList 收集文件列表状态的协程块。
 */
internal class StateCollector(private val fragment: FileListFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.files.collect { ListSubmitter(fragment, it)(scope) }
    }
}
