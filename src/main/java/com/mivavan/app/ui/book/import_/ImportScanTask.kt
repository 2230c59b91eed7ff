/*
 * For action 0, shows on the status line that the given path is being searched. For any other
 * action, it opens the path as the view model's current folder. Action 1 is the one ImportBookTask
 * uses as its storage-permission callback.
 */
package com.mivavan.app.ui.book.import_

import android.net.Uri
import androidx.core.content.ContextCompat
import com.mivavan.app.R
import com.mivavan.app.utils.MediaFile
import java.io.File

class ImportScanTask(
    private val activity: ImportBookActivity,
    private val path: String,
    private val action: Int
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            activity.binding.tvStatus.text = "\ud83d\udd0d \u6b63\u5728\u641c\u7d22 \"$path\"..."
            activity.binding.tvStatus.setTextColor(
                com.bumptech.glide.c.P(
                    activity,
                    "tintColor",
                    ContextCompat.getColor(activity, R.color.md_blue_grey_500)
                )
            )
        }
        else -> {
            // runCatching absorbs any exception from reading the file or from refresh, so a
            // failure shows no message and the call still returns Unit.
            runCatching {
                val targetFile = File(path)
                activity.viewModel.currentFile = MediaFile(
                    name = targetFile.name,
                    isDirectory = targetFile.isDirectory,
                    size = targetFile.length(),
                    lastModified = targetFile.lastModified(),
                    uri = Uri.fromFile(targetFile)
                )
                // Clearing the stack makes the new folder the root, so a later back press closes
                // the screen instead of returning to an older folder.
                activity.viewModel.pathStack.clear()
                activity.refresh()
            }
            Unit
        }
    }
}
