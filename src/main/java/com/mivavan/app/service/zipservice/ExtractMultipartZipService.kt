/*
 * Runs a split-zip extraction off the main thread. doWork launches extractMultipartZipTask on the
 * IO dispatcher in the service's lifecycle scope, giving it this service, the path and the
 * optional password. extractMultipartZip writes into the folder that
 * ExtractRarService.resolveDestination makes beside the archive, then reports by notification and
 * broadcast.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

/**
 * Extracts a split zip (name.zip with name.z01, name.z02, ...) given by its "file_path" into a
 * folder named after it.
 */
class ExtractMultipartZipService : ArchiveWorkService(
    "extraction_channel", R.string.extract_archive_notification_name, R.string.extraction_ongoing, 20
) {
    override suspend fun doWork(intent: Intent) {
        // Without file_path there is nothing to extract and the work stops.
        val filePath = intent.getStringExtra("file_path") ?: return stopWork()
        lifecycleScope.launch(Dispatchers.IO, block = extractMultipartZipTask(this, filePath, intent.getStringExtra("password")))
    }

    fun extractMultipartZip(filePath: String, password: String?) {
        val destination = ExtractRarService.resolveDestination(filePath)
        try {
            // A null password opens the zip without one.
            ZipFile(File(filePath), password?.toCharArray()).extractAll(destination.absolutePath)
            notifyOutcome(getString(R.string.extraction_success), destination.absolutePath)
            broadcastIntent(Intent("ACTION_EXTRACTION_COMPLETE").putExtra("dir_path", destination.absolutePath))
        } catch (e: ZipException) {
            val message = e.message ?: getString(R.string.general_error_msg)
            notifyOutcome(getString(R.string.extraction_failed), message)
            broadcastIntent(Intent("ACTION_EXTRACTION_ERROR").putExtra("error_message", message))
        }
        // Reached after success and after a ZipException alike, since the catch does not rethrow.
        stopSelf()
    }
}
