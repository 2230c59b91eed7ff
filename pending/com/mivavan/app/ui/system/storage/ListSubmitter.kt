package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope

/**
 * 将文件列表交给 rvList 显示。
 */
internal class ListSubmitter(
    private val fragment: FileListFragment,
    private val list: List<FileItem>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The list is passed to rvList unchanged. This block adds no ordering of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        com.bumptech.glide.d_2.S(fragment.binding.rvList, list)
    }
}
