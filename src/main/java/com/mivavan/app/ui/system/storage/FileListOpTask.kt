/*
 * Deletes one list entry's file and, when that succeeds, reloads the list before it reports the
 * result.
 */
package com.mivavan.app.ui.system.storage

import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 删除条目并在成功后刷新列表的协程块。
 */
internal class FileListOpTask(
    private val item: FileItem,
    private val model: FileListViewModel,
    private val onDone: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // Passes false here, where FileDeleter passes true.
            val success = FileUtils.deleteFile(File(item.path), false)
            if (success) {
                model.loadFiles()
            }
        // onDone is called on failure as well.
        onDone(success)
    }
}
