/*
 * Renames a font file in its own directory, keeping its extension, and reports through
 * fontsLiveData on the main dispatcher. Only a successful rename refreshes the timestamp and calls
 * onSuccess.
 */
package com.mivavan.app.ui.book.font

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun renameFont(
        fontFile: FontFile,
        newName: String,
        viewModel: FontManagerViewModel,
        onSuccess: () -> Unit
) {
    try {
        // With fileName "a.otf" and newName "b", the result is "b.otf". A fileName with no dot
        // falls back to ttf.
        val ext = fontFile.fileName.substringAfterLast(".", "ttf")
        // Keep the original extension unless the new name already ends with it
        val name = if (newName.endsWith(".$ext", true)) newName else "$newName.$ext"
        val newFile = File(fontFile.file.parentFile, name)
        // This check keeps renameTo from targeting an existing file.
        if (newFile.exists()) {
            withContext(Dispatchers.Main) { viewModel.fontsLiveData.setValue("同名文件已存在") }
            return
        }
        if (fontFile.file.renameTo(newFile)) {
            withContext(Dispatchers.Main) {
                viewModel.fontsLiveData.setValue("重命名成功")
                viewModel.refreshTimestamp()
                onSuccess()
            }
        } else {
            withContext(Dispatchers.Main) { viewModel.fontsLiveData.setValue("重命名失败") }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            viewModel.fontsLiveData.setValue("重命名出错: ${e.localizedMessage}")
        }
    }
}
