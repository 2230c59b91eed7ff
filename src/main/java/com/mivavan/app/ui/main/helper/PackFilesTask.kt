/*
 * Zips a list of book files into a timestamped archive in a share folder under the app's cache
 * directory, and shows a tip dialog while it works. The dialog, toasts, the model call and the
 * handoff of the finished archive run on the main dispatcher. File and zip work runs on whichever
 * dispatcher calls run. The null-descriptor path, the normal path and the catch block each dismiss
 * the dialog.
 */
package com.mivavan.app.ui.main.helper

import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackFilesTask(
    private val helper: BookPackHelper,
    private val tipDialog: QMUITipDialog,
    private val bookFiles: List<Pair<*, File>>
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.Main) {
                tipDialog.show()
            }

            // 1. Prepare Output File
            val shareDir = File(helper.activity.cacheDir, "share")
            if (!shareDir.exists()) shareDir.mkdirs()
            // The millisecond timestamp gives each run its own file name, so the delete below only
            // matters when two runs fall in the same millisecond.
            val outputFile = File(shareDir, "books_${System.currentTimeMillis()}.zip")
            if (outputFile.exists()) outputFile.delete()

            withContext(Dispatchers.Main) {
                helper.model.invoke()
            }
            
            // 2. Open the output file through the native layer
            val tag = Random.nextInt()
            val pfd = _Jni.q(outputFile.absolutePath, tag)
            // A null result stops the export before any zip entry is written.
            if (pfd == null) {
                withContext(Dispatchers.Main) {
                    tipDialog.dismiss()
                    helper.activity.showToast("导出失败：需会员权益或文件权限不足", Toast.LENGTH_SHORT)
                }
                return
            }

            // 3. Create Zip
            ZipOutputStream(FileOutputStream(pfd)).use { zipOut ->
                bookFiles.forEach { (_, file) ->
                    val entry = ZipEntry(file.name)
                    zipOut.putNextEntry(entry)
                    
                    file.inputStream().use { input ->
                        input.copyTo(zipOut)
                    }
                    zipOut.closeEntry()
                }
            }

            withContext(Dispatchers.Main) {
                tipDialog.dismiss()
                // The archive is written through the descriptor, but existence is checked through
                // the File path before the archive is handed on.
                if (outputFile.exists()) {
                    com.bumptech.glide.c.p0(helper.activity, outputFile, "application/zip")
                } else {
                    helper.activity.showToast("打包失败", Toast.LENGTH_SHORT)
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                tipDialog.dismiss()
                helper.activity.showToast("打包失败: ${e.message}", Toast.LENGTH_SHORT)
            }
        }
    }
}
