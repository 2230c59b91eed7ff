/*
 * Packs category/book/file triples into a timestamped zip in the cache's share directory,
 * switching to Dispatchers.Main only for toasts and UI calls. export shows a toast, calls
 * helper.model(), then gets a writable descriptor from _Jni.q and stops with a toast if it is
 * null. Each triple becomes one entry named by helper.buildBookPath, and any Exception raised
 * along the way ends in a failure toast.
 */
package com.mivavan.app.ui.main.helper

import android.widget.Toast
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesZipExporter(
    private val helper: BookPackHelper,
    private val allBookFiles: List<Triple<BookCat, Book, File>> // BookCat, Book, File
) {
    suspend fun export() {
        try {
            withContext(Dispatchers.Main) {
                helper.activity.showToast("正在打包...", Toast.LENGTH_SHORT)
            }
            val cacheDir = helper.activity.cacheDir
            val shareDir = File(cacheDir, "share")
            if (!shareDir.exists()) shareDir.mkdirs()
            // The millisecond timestamp keeps names distinct, so the delete only matters when two
            // exports share a millisecond.
            val outFile = File(shareDir, "categories_${System.currentTimeMillis()}.zip")
            if (outFile.exists()) outFile.delete()
            withContext(Dispatchers.Main) {
                helper.model()
            }
            val seed = Random.nextInt()
            // The native layer opens the output file for writing; null means it refused
            val writeFd: FileDescriptor? = _Jni.q(outFile.absolutePath, seed)
            if (writeFd == null) {
                withContext(Dispatchers.Main) {
                    helper.activity.let { it.showToast("导出失败：需会员权益或文件权限不足", Toast.LENGTH_SHORT) }
                }
                return
            }
            // use closes the stream, writing the zip directory, before the existence check below.
            ZipOutputStream(FileOutputStream(writeFd)).use { zipOut ->
                allBookFiles.forEach { (cat, book, chapterFile) ->
                    val path = helper.buildBookPath(book, cat.catName)
                    zipOut.putNextEntry(ZipEntry(path))
                    FileInputStream(chapterFile).use { input ->
                        input.copyTo(zipOut, 8 * 1024)
                    }
                    zipOut.closeEntry()
                }
            }

            withContext(Dispatchers.Main) {
                // The file was written through the descriptor, so it is checked by path before
                // being passed to p0.
                if (outFile.exists()) {
                    com.bumptech.glide.c.p0(helper.activity, outFile, "application/zip")
                } else {
                    helper.activity.let { it.showToast("打包失败", Toast.LENGTH_SHORT) }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                helper.activity.let { it.showToast("打包失败: ${e.message}", Toast.LENGTH_SHORT) }
            }
        }
    }
}
