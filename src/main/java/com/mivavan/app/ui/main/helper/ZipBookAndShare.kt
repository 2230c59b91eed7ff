/*
 * Packs one book file into a single-entry zip in the app cache's share directory, then hands the
 * archive, with the zip MIME type, to an outside call. The caller must run execute from a
 * coroutine: toasts and the final hand-off switch to the main dispatcher, while file work stays on
 * the caller's dispatcher.
 */
package com.mivavan.app.ui.main.helper

import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

class ZipBookAndShare(
    private val helper: BookPackHelper,
    private val book: Book,
    private val file: File
) {

    suspend fun execute() {
        try {
            withContext(Dispatchers.Main) { helper.activity.showToast("正在打包...", 0) }

            val shareDir = File(helper.activity.cacheDir, "share")
            if (!shareDir.exists()) shareDir.mkdirs()
            val zipFile = File(shareDir, "${book.bookName}.zip")
            // Deleting any older archive first means the existence check near the end only passes
            // for output from this run.
            if (zipFile.exists()) zipFile.delete()

            withContext(Dispatchers.Main) { helper.model() }

            // The native layer opens the target file and hands back a descriptor, or null when refused
            val nextInt = Random.nextInt()
            val zipFd = _Jni.q(zipFile.absolutePath, nextInt)

            // A null descriptor ends the export early with a toast, and nothing is written through
            // the stream.
            if (zipFd == null) {
                withContext(Dispatchers.Main) { helper.activity.showToast("导出失败：需会员权益或文件权限不足", 0) }
                return
            }

            // The entry takes only the source file's name, with no directory path. Closing the
            // stream through use writes the zip's central directory.
            ZipOutputStream(FileOutputStream(zipFd)).use { zos ->
                val entry = ZipEntry(file.name)
                zos.putNextEntry(entry)
                FileInputStream(file).use { fis ->
                    fis.copyTo(zos, bufferSize = 8192)
                }
                zos.closeEntry()
            }

            withContext(Dispatchers.Main) {
                if (zipFile.exists()) {
                    com.bumptech.glide.c.p0(helper.activity, zipFile, "application/zip")
                } else {
                    helper.activity.showToast("打包失败", 0)
                }
            }
        } catch (e: Exception) {
            // Any exception from the I/O or the native call is shown with its message instead of
            // being propagated to the caller.
            withContext(Dispatchers.Main) {
                helper.activity.showToast("打包失败: ${e.message}", 0)
            }
        }
    }
}
