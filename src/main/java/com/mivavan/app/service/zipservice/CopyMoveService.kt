/*
 * Turns the start intent's paths into File objects and hands them to copyMoveFiles. The
 * companion's recursive copyOrMoveFile does the per-file work: it adds each copied chunk to a
 * shared counter and turns that counter into a percentage of getTotalSize's byte count. A missing
 * destination ends the service without touching anything.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Copies, or with "is_copy_action" false moves, the "file_paths" into "destination_path"
 * (copyMoveFiles), with the copied share of all bytes as progress.
 */
class CopyMoveService : ArchiveWorkService(
    "copy_move_channel", R.string.copy_move_files_notification_name, R.string.copying_files, 12
) {
    override suspend fun doWork(intent: Intent) {
        val paths = intent.getStringArrayListExtra("file_paths").orEmpty()
        val destination = intent.getStringExtra("destination_path") ?: return stopWork()
        copyMoveFiles(this, paths.map { File(it) }, destination, intent.getBooleanExtra("is_copy_action", true))
    }

    companion object {
        /** Bytes of all regular files in [files], folders walked. */
        fun getTotalSize(files: List<File>): Long = files.sumOf { f -> f.walk().filter { it.isFile }.sumOf { it.length() } }

        /**
         * Copies [sourceFile] (a file or a whole folder) to [destinationFile], adding the bytes to
         * [copiedReference] and reporting them against [totalBytes]. A move renames when it can,
         * otherwise copies and deletes the source.
         */
        fun copyOrMoveFile(
            isCopy: Boolean,
            service: CopyMoveService,
            copiedReference: Ref.LongRef,
            totalBytes: Long,
            sourceFile: File,
            destinationFile: File,
        ) {
            // A successful rename counts the whole moved tree at once, so progress jumps rather
            // than climbing.
            if (!isCopy && sourceFile.renameTo(destinationFile)) {
                copiedReference.element += getTotalSize(listOf(destinationFile))
                service.updateProgress(percent(copiedReference.element, totalBytes))
                return
            }
            if (sourceFile.isDirectory) {
                destinationFile.mkdirs()
                // listFiles gives null for an unreadable folder, and that folder's content is then
                // skipped.
                sourceFile.listFiles()?.forEach { child ->
                    copyOrMoveFile(isCopy, service, copiedReference, totalBytes, child, File(destinationFile, child.name))
                }
            } else {
                destinationFile.parentFile?.mkdirs()
                sourceFile.inputStream().use { input ->
                    destinationFile.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            // Progress is updated after every 64 KiB chunk, so large files show
                            // steady movement.
                            copiedReference.element += read
                            service.updateProgress(percent(copiedReference.element, totalBytes))
                        }
                    }
                }
                // This runs after both streams are closed, so no further write can change the time
                // again.
                destinationFile.setLastModified(sourceFile.lastModified())
            }
            // For a folder this runs after all its children were handled.
            if (!isCopy) sourceFile.delete()
        }

        /**
         * Example: 3 MiB done of 12 MiB gives 25; a total of 0 counts as complete, giving 100.
         */
        private fun percent(done: Long, total: Long): Int = if (total > 0) (done * 100 / total).toInt() else 100
    }
}
