/*
 * Opens a file by its absolute path without refresh, using the full file name, extension included,
 * as the title.
 */
package com.mivavan.app.ui.book.import_

import dialog.DialogUtils
import java.io.File

class OpenLocalFile(private val activity: ImportBookActivity, private val localFile: File)
{
    operator fun invoke()
    {
        DialogUtils.openBook(activity, localFile.name, localFile.absolutePath, false)
    }
}
