/*
 * Hands the paths to deleteFilesJob, which reports through refreshCallback. Each report updates
 * the progress notification and broadcasts the counts and the changed path to listening screens.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import java.io.File

/**
 * Deletes the files and folders of the "file_paths" extra (deleteFilesJob), reporting each deleted
 * path with "ACTION_DELETE_PROGRESS".
 */
class DeleteFilesService : ArchiveWorkService(
    "delete_files_channel", R.string.delete_files_notification_name, R.string.deleting_files, 13
) {
    override suspend fun doWork(intent: Intent) {
        val paths = intent.getStringArrayListExtra("file_paths").orEmpty()
        deleteFilesJob(paths.map { File(it) })
    }

    /** Files and folders that deleting [files] removes, each folder's content included. */
    fun countFiles(files: List<File>): Int = files.sumOf { it.walkBottomUp().count() }

    fun refreshCallback(deletedCount: Int, totalCount: Int, changedPath: String) {
        // Example: 3 of 12 gives 25; a total of 0 gives 100.
        updateProgress(if (totalCount > 0) deletedCount * 100 / totalCount else 100)
        broadcastIntent(
            Intent("ACTION_DELETE_PROGRESS")
                .putExtra("deleted_count", deletedCount)
                .putExtra("total_count", totalCount)
                .putExtra("changed_path", changedPath)
        )
    }
}
