/*
 * Sends a picked file to one of the activity's import paths according to its extension. PDFs open
 * directly. E-book and plain-text formats go through book-name resolution. Office and markup
 * documents go to importItem, and any other extension shows an unsupported-format toast on the
 * main thread.
 */
package com.mivavan.app.ui.book.import_

import com.mivavan.app.utils.MediaFile
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchImportByExtension(
    private val ext: String,
    activity: ImportBookActivity,
    private val fileDoc: MediaFile
)
{
    private val activity = activity

    suspend operator fun invoke() {
        when {
            // The extension is compared exactly as given, so an uppercase "PDF" falls through to
            // the toast.
            ext == "pdf" -> activity.openItem(fileDoc)
            ext in listOf("azw3", "azw", "mobi") -> activity.resolveBookName(fileDoc)
            ext in listOf("epub") -> activity.resolveBookName(fileDoc)
            ext in listOf("txt") -> activity.resolveBookName(fileDoc)
            ext in listOf("umd") -> activity.resolveBookName(fileDoc)
            ext in listOf("chm") -> activity.resolveBookName(fileDoc)
            ext in listOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "md", "markdown", "html", "htm", "rtf") -> activity.importItem(fileDoc)
            else -> {
                withContext(Dispatchers.Main) {
                    activity.showToast("暂不支持该格式文件")
                }
            }
        }
    }
}
