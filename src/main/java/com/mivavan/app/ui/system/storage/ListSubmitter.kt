/*
 * Hands a file list to the fragment's rvList, replacing the rows it shows; the scope is not used.
 */
package com.mivavan.app.ui.system.storage

import com.drake.brv.utils.models
import kotlinx.coroutines.CoroutineScope

/**
 * 将文件列表交给 rvList 显示。
 */
internal class ListSubmitter(
    private val fragment: FileListFragment,
    private val list: List<FileItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.rvList.models = list
    }
}
