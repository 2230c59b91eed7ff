/*
 * Reads the archive options from the start intent, defaulting to "archive", level 5, solid mode
 * and one thread. It hands them to createArchive7z and stops itself when that returns. showError
 * and notifyResult let that routine post a failure notification or broadcast a result.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R

/**
 * Packs the "file_paths" into "archive_name".7z (createArchive7z) with the given level (0-9),
 * solid mode, thread count and optional password.
 */
class Archive7zService : ArchiveWorkService(
    "archive_notification_channel", R.string.compress_archive_notification_name, R.string.archive_ongoing, 11
) {
    override suspend fun doWork(intent: Intent) {
        createArchive7z(
            intent.getStringExtra("archive_name") ?: "archive",
            intent.getStringExtra("password"),
            intent.getIntExtra("compression_level", 5),
            intent.getBooleanExtra("solid", true),
            intent.getIntExtra("thread_count", 1),
            intent.getStringArrayListExtra("file_paths") ?: ArrayList(),
        )
        stopSelf()
    }

    fun showError(message: String) = notifyOutcome(getString(R.string.sevenz_creation_failed), message)

    fun notifyResult(intent: Intent) = broadcastIntent(intent)
}
