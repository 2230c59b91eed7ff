package com.mivavan.app.ui.system.storage

import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class FileDeleter(
    private val path: String,
    private val onDone: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The folder goes with all it holds, as the confirmation says.
        val success = FileUtils.deleteFile(File(path), true)
        // onDone runs on both success and failure and receives the deletion result.
        onDone(success)
    }
}
