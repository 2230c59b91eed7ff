/*
 * Deletes the given files and folders depth first on DeleteFilesService. Each successful delete is
 * reported to refreshCallback with a running count against countFiles' total. The deleted folder
 * paths then go to the media scanner, and the service stops itself. A file is reported only when
 * its parent path is not in deletedDirs.
 */
package com.mivavan.app.service.zipservice

import android.app.NotificationManager
import android.app.Service
import android.media.MediaScannerConnection
import java.io.File

fun DeleteFilesService.deleteFilesJob(filesToDelete: List<File>) {
    val totalCount = countFiles(filesToDelete)
    var deletedCount = 0

    val deletedDirs = mutableSetOf<String>() // 记录已删除的目录

    // A folder's children are removed first, because File.delete removes only empty directories.
    fun deleteFileTree(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteFileTree(child)
            }
        }

        // 检查是否需要刷新：如果是文件，且所在目录未被标记为已删除
        val shouldRefresh = if (file.isFile) {
            val parentDir = file.parent
            !deletedDirs.contains(parentDir) // 只有当父目录未被删除时才刷新
        } else {
            true // 对于目录，总是需要刷新
        }

        val wasDirectory = file.isDirectory
        val deleted = file.delete()
        if (deleted) {
            // Counted whether or not it is reported, so later reports show the true progress.
            deletedCount++
            if (shouldRefresh) {
                val changedPath = file.absolutePath
                refreshCallback(deletedCount, totalCount, changedPath)
            }

            // After a successful delete isDirectory reads false, so the type is taken before the
            // delete.
            if (wasDirectory) {
                // 记录已删除的目录
                val changedPath = file.absolutePath
                deletedDirs.add(changedPath)
            }
        }
    }

    filesToDelete.forEach { file ->
        deleteFileTree(file)
    }

    // 批量扫描，用于更新媒体库（例如相册）
    if (deletedDirs.isNotEmpty()) {
        // One batch scan of all deleted folder paths, run after every delete has finished.
        MediaScannerConnection.scanFile(
            this,
            deletedDirs.toTypedArray(),
            null, // MIME types, null 表示让系统自动检测
            null  // OnScanCompletedListener, 可设为 null
        )
    }

    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    val notificationManager = getSystemService(NotificationManager::class.java)
    // Removes notification 13 and then ends the service.
    notificationManager.cancel(13)
    stopSelf()
}
