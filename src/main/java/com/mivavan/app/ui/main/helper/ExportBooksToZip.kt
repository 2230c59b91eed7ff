/*
 * Packs a category's book files into a ZIP in the cache "share" folder and passes it to a share
 * call, with a tip dialog shown meanwhile. Dialog and toast calls switch to Dispatchers.Main,
 * while file work stays on the caller's dispatcher. Writing goes ahead only when _Jni.q returns a
 * non-null descriptor for the ZIP path. Any exception dismisses the dialog and shows a toast with
 * its message.
 */
package com.mivavan.app.ui.main.helper

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import app.nativebridge.NativeBridge
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 导出书籍到 ZIP 文件
 */
internal suspend fun BookPackHelper.exportBooksToZip(
    bookCat: BookCat,
    tipDialog: QMUITipDialog,
    bookFiles: List<Pair<Book, File>>,
    preserveStructure: Boolean
) {
    try {
        withContext(Dispatchers.Main) {
            tipDialog.show()
        }

        val shareDir = File(activity.cacheDir, "share").apply { 
            if (!exists()) mkdirs() 
        }
        val zipFile = File(shareDir, "${bookCat.catName}.zip")
        // Removing an older ZIP with the same category name makes the exists check after writing
        // reflect only this export.
        if (zipFile.exists()) {
            zipFile.delete()
        }

        withContext(Dispatchers.Main) {
            model.invoke()
        }
        val nonce = Random.nextInt()
        // 调用 _Jni 之前先读取一次桥接状态
        NativeBridge.loadState
        val descriptor = _Jni.q(zipFile.absolutePath, nonce)
        if (descriptor == null) {
            withContext(Dispatchers.Main) {
                activity.showToast("导出失败：需会员权益或文件权限不足", 0)
            }
            return
        }
        
        // 使用 ZipOutputStream 创建 ZIP 文件
        ZipOutputStream(FileOutputStream(descriptor)).use { zos ->
            bookFiles.forEach { (book, file) ->
                val entryPath = if (preserveStructure) {
                    buildBookPath(book, bookCat.catName)
                } else {
                    file.name
                }

                zos.putNextEntry(ZipEntry(entryPath))
                file.inputStream().use { input ->
                    input.copyTo(zos, bufferSize = 8 * 1024)
                }
                zos.closeEntry()
            }
        }

        withContext(Dispatchers.Main) {
            tipDialog.dismiss()
            // 分享 ZIP 文件
            if (zipFile.exists()) {
                com.bumptech.glide.c.p0(activity, zipFile, "application/zip")
            } else {
                activity.showToast("打包失败", 0)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            tipDialog.dismiss()
            activity.showToast("打包失败: ${e.message}", 0)
        }
    }
}
