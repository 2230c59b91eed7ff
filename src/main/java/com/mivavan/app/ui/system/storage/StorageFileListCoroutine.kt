/*
 * Pushes one snapshot of storage items into the fragment's RecyclerView by assigning the BRV
 * models property, which replaces the displayed list.
 */
package com.mivavan.app.ui.system.storage

import com.drake.brv.utils.models
import kotlinx.coroutines.CoroutineScope

internal class StorageFileListCoroutine(
    private val fragment: StorageFragment,
    private val list: List<StorageItem>,
) {
    suspend operator fun invoke(_this: CoroutineScope) {
        // 将列表设置到 rvStorage
        binding.recyclerView.models = list
    }

    private val binding get() = fragment.binding
}
