package com.mivavan.app.service.zipservice

import android.app.NotificationManager
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Coroutine to move or copy files from the given file system entities
 * to the destination path.
 */
fun copyMoveFiles(
    service: CopyMoveService,
    filesToCopyMove: List<File>,
    destinationPath: String,
    isCopyAction: Boolean,
) {
    // The total is computed once up front so progress across all files shares one denominator.
    val totalBytes = CopyMoveService.getTotalSize(filesToCopyMove)
    // A shared mutable counter lets each call add its copied bytes to a running total.
    val copiedReference = Ref.LongRef()


    filesToCopyMove.forEach { sourceFile ->
        // Build the destination file path
        val destinationFile: File = File(destinationPath, sourceFile.name)


        // Source and destination are the same path, so the file is skipped.
        if (sourceFile.absolutePath == destinationFile.absolutePath) {
            return@forEach
        }

        CopyMoveService.copyOrMoveFile(
            isCopy = isCopyAction,
            service = service,
            copiedReference = copiedReference,
            totalBytes = totalBytes,
            sourceFile = sourceFile,
            destinationFile = destinationFile,
        )
    }

    // Cleanup when done
    service.stopForeground(1)
    val notificationManager = service.getSystemService(NotificationManager::class.java)
    // Cancels notification 13 after stopping foreground. It uses an id other than the foreground
    // one.
    notificationManager.cancel(13)
    service.stopSelf()
}
