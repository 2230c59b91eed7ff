/*
 * Opens a local file by its absolute path without refresh, titled with the name minus its
 * extension, so "novel.txt" shows as "novel".
 */
package com.mivavan.app.ui.book.import_

import dialog.DialogUtils
import java.io.File

class OpenLocalFileByName(
    private val activity: ImportBookActivity,
    private val localFile: File
)
{
    operator fun invoke() {
        DialogUtils.openBook(
            activity = activity,
            bookName = localFile.nameWithoutExtension,
            bookUrl = localFile.absolutePath,
            refresh = false
        )
    }
}
