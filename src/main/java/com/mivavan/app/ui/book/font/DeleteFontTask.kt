/*
 * Deletes a font file and posts a status string to fontsLiveData, always on the main dispatcher
 * because setValue is used.
 */
package com.mivavan.app.ui.book.font

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteFont(
        fontFile: FontFile,
        viewModel: FontManagerViewModel,
        onSuccess: () -> Unit
) {
    try {
        // A missing file short-circuits before delete, so it reports the same failure as a refused
        // delete.
        if (fontFile.file.exists() && fontFile.file.delete()) {
            withContext(Dispatchers.Main) {
                viewModel.fontsLiveData.setValue("字体已删除")
                viewModel.refreshTimestamp()
                onSuccess()
            }
        } else {
            withContext(Dispatchers.Main) { viewModel.fontsLiveData.setValue("删除失败") }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            viewModel.fontsLiveData.setValue("删除出错: ${e.localizedMessage}")
        }
    }
}
