/*
 * Packs the selected font files into one timestamped zip under cacheDir/share and hands it to the
 * system share flow. The suspend run keeps file and zip work on the caller's dispatcher and
 * switches to Dispatchers.Main only for the small UI task classes. Steps go in order: show the tip
 * dialog, prepare the file, refresh the native heartbeat, obtain a descriptor from _Jni.q, write
 * the zip, and share. Each exit path the code reaches, whether success, a null descriptor or a
 * caught exception, dismisses the tip dialog.
 */
package com.mivavan.app.ui.book.font

import android.widget.Toast
import com.mivavan.app.utils.CommonUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * 分享字体任务：打包多个已选中的字体并分享
 */
class ShareFontsTask(
    private val activity: FontManagerActivity,
    private val tipDialog: QMUITipDialog,
    private val selectedFonts: List<FontFile>
) {

    suspend fun run() {
        try {
            withContext(Dispatchers.Main) { ShowTipDialogTask(tipDialog).run() }

            val shareDir = File(activity.cacheDir, "share")
            // The mkdirs result is ignored, so a directory that cannot be created surfaces later
            // as an exception and the pack-failed toast.
            if (!shareDir.exists()) shareDir.mkdirs()
            // The millisecond timestamp keeps successive exports apart, and the delete below
            // covers a name collision within the same millisecond.
            val zipFile = File(shareDir, "字体文件_${System.currentTimeMillis()}.zip")
            if (zipFile.exists()) zipFile.delete()

            // A heartbeat failure is only logged and never stops the export.
            withContext(Dispatchers.Main) { RefreshHeartbeatTask(activity).run() }
            val rng = Random.nextInt()
            // 由 Native 层打开文件，无权限时返回 null
            val fd = _Jni.q(zipFile.absolutePath, rng)
            if (fd == null) {
                withContext(Dispatchers.Main) { ExportFailedTask(tipDialog, activity).run() }
                return
            }

            // use closes the zip stream and its descriptor-backed FileOutputStream even when a
            // copy throws; two fonts with the same fileName make putNextEntry throw ZipException,
            // which ends in the pack-failed toast.
            ZipOutputStream(FileOutputStream(fd)).use { out ->
                selectedFonts.forEach { fontFile ->
                    out.putNextEntry(ZipEntry(fontFile.fileName))
                    // Each font is streamed with Kotlin's DEFAULT_BUFFER_SIZE of 8 KB rather than
                    // being loaded whole.
                    fontFile.file.inputStream().use { input ->
                        CommonUtils.copyStream(input, out, DEFAULT_BUFFER_SIZE)
                    }
                    out.closeEntry()
                }
            }

            // Sharing runs only after the use block has closed the stream, so the zip's central
            // directory is already written.
            withContext(Dispatchers.Main) { ShareZipTask(tipDialog, zipFile, activity).run() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { PackFailedTask(tipDialog, activity, e).run() }
        }
    }

    private class ShowTipDialogTask(private val tipDialog: QMUITipDialog) {
        fun run() { tipDialog.show() }
    }

    private class RefreshHeartbeatTask(private val activity: FontManagerActivity) {
        fun run() {
            try {
                // A false result is logged, and any exception is also caught and logged, so this
                // task never propagates a failure.
                val ok = _Jni.m()
                if (!ok) {
                    AppLogger.logError("refreshHeartbeatForFileWrite: Native 层刷新失败")
                }
            } catch (e: Exception) {
                AppLogger.logError("refreshHeartbeatForFileWrite failed: ${e.message}")
            }
        }
    }

    private class ExportFailedTask(
        private val tipDialog: QMUITipDialog,
        private val activity: FontManagerActivity
    ) {
        fun run() {
            tipDialog.dismiss()
            activity.showToast("导出失败：需会员权益或文件权限不足", Toast.LENGTH_SHORT)
        }
    }

    private class ShareZipTask(
        private val tipDialog: QMUITipDialog,
        private val zipFile: File,
        private val activity: FontManagerActivity
    ) {
        fun run() {
            tipDialog.dismiss()
            // exitSelectMode runs only when the zip exists, so a failed pack leaves the user's
            // selection intact.
            if (zipFile.exists()) {
                FileUtils.shareFile(activity, zipFile, "application/zip")
                activity.exitSelectMode()
            } else {
                activity.showToast("打包失败", Toast.LENGTH_SHORT)
            }
        }
    }

    private class PackFailedTask(
        private val tipDialog: QMUITipDialog,
        private val activity: FontManagerActivity,
        private val e: Exception
    ) {
        fun run() {
            tipDialog.dismiss()
            // Shows the exception's message, which reads "null" when the exception carries none.
            activity.showToast("打包失败: ${e.message}", Toast.LENGTH_SHORT)
        }
    }
}
