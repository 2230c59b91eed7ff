/*
 * Runs one archive extraction per start and keeps a password-protected zip pending between starts.
 * doWork treats a start as a retry when awaitingPassword is set and a pending file exists, and
 * hands the new password to extractDispatchJob; otherwise it reads the path and options and calls
 * extractFileJob. Each extraction ends in finish, fail or a password request. The password request
 * leaves the service running, and finish stays silent while awaitingPassword is set.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import java.io.File
import java.io.RandomAccessFile
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream

/**
 * Extracts the archive of the "file_path" extra: zip files through zip4j, the other formats
 * through 7-Zip-JBinding. With "use_app_name_dir" the entries go into a folder named after the
 * archive, otherwise beside it. A wrong password broadcasts "ACTION_PASSWORD_REQUIRED" and keeps
 * the service waiting; starting it again with "password" retries that archive.
 */
class ExtractArchiveService : ArchiveWorkService(
    "extraction_channel", R.string.extract_archive_notification_name, R.string.extraction_ongoing, 18
) {
    /**
     * The archive waiting for a password; together with awaitingPassword it makes the next start a
     * retry instead of a new job.
     */
    @JvmField var pendingArchiveFile: File? = null
    @JvmField var pendingUseAppNameDir = false
    /**
     * extractZip sets this to "zip", the same value it sends in the broadcast's archive_format
     * extra.
     */
    @JvmField var pendingArchiveFormat: String? = null
    /**
     * Cleared by doWork on the retry start; while it is set, finish neither reports nor stops the
     * service.
     */
    @JvmField var awaitingPassword = false

    override suspend fun doWork(intent: Intent) {
        val password = intent.getStringExtra("password")
        // Both conditions must hold: a start with awaitingPassword but no pending file takes the
        // normal path and needs file_path.
        if (awaitingPassword && pendingArchiveFile != null) {
            // Cleared before the retry, so another wrong password can set it again.
            awaitingPassword = false
            extractDispatchJob(password)
        } else {
            val filePath = intent.getStringExtra("file_path") ?: return stopWork()
            extractFileJob(filePath, password, intent.getBooleanExtra("use_app_name_dir", false))
        }
    }

    fun sendStatusBroadcast(intent: Intent) = broadcastIntent(intent)

    fun notifyError(message: String) = notifyOutcome(getString(R.string.extraction_failed), message)

    /**
     * Example: /sdcard/a/book.tar.gz with useAppNameDir gives /sdcard/a/book.tar, and without it
     * gives /sdcard/a. A path with no parent falls back to the current directory.
     */
    private fun destinationOf(archive: File, useAppNameDir: Boolean): File {
        val parent = archive.absoluteFile.parentFile ?: File(".")
        return (if (useAppNameDir) File(parent, archive.name.substringBeforeLast('.')) else parent).apply { mkdirs() }
    }

    private fun finish(destination: File) {
        // While a password is awaited the service must stay alive, so nothing is reported and
        // stopSelf is not called.
        if (awaitingPassword) return
        notifyOutcome(getString(R.string.extraction_success), destination.absolutePath)
        broadcastIntent(Intent("ACTION_EXTRACTION_COMPLETE").putExtra("dir_path", destination.absolutePath))
        stopSelf()
    }

    private fun fail(message: String) {
        notifyError(message)
        broadcastIntent(Intent("ACTION_EXTRACTION_ERROR").putExtra("error_message", message))
        stopSelf()
    }

    fun extractArchive(filePath: String, password: String?, useAppNameDir: Boolean) {
        val archive = File(filePath)
        // Zip files go to zip4j, which reports a wrong password as its own error type. The
        // extension check ignores case, so .ZIP counts too.
        if (archive.extension.equals("zip", ignoreCase = true)) return extractZip(archive, password, useAppNameDir)
        val destination = destinationOf(archive, useAppNameDir)
        try {
            // use closes the file only after the inner finally has closed inArchive, so the stream
            // outlives the archive that reads from it.
            RandomAccessFile(archive, "r").use { file ->
                val inArchive = SevenZip.openInArchive(null, RandomAccessFileInStream(file), ArchivePasswordCallback(password, 0))
                try {
                    val callback = ArchiveExtractCallback(this, inArchive, destination, password, archive, useAppNameDir)
                    // null indices extract every item, and false selects real extraction rather
                    // than test mode.
                    inArchive.extract(null, false, callback)
                    // the callback has already reported wrong passwords and data errors
                    if (!callback.errorReported) finish(destination) else if (!awaitingPassword) stopSelf()
                } finally {
                    inArchive.close()
                }
            }
        } catch (e: SevenZipException) {
            // A failure to open or extract through 7-Zip ends the job with an error broadcast; a
            // null message falls back to the general text.
            fail(e.message ?: getString(R.string.general_error_msg))
        }
    }

    fun extractZip(file: File, password: String?, useAppNameDir: Boolean) {
        val destination = destinationOf(file, useAppNameDir)
        try {
            // A null password builds the ZipFile without one.
            ZipFile(file, password?.toCharArray()).extractAll(destination.absolutePath)
            finish(destination)
        } catch (e: ZipException) {
            // On a wrong password the archive and options are kept, so a later start carrying only
            // "password" retries it. wrong_password is true only when a password was given, which
            // lets receivers tell a first prompt from a failed try. No stopSelf here.
            if (e.type == ZipException.Type.WRONG_PASSWORD) {
                pendingArchiveFile = file
                pendingUseAppNameDir = useAppNameDir
                pendingArchiveFormat = "zip"
                awaitingPassword = true
                sendStatusBroadcast(
                    Intent("ACTION_PASSWORD_REQUIRED")
                        .putExtra("file_path", file.absolutePath)
                        .putExtra("use_app_name_dir", useAppNameDir)
                        .putExtra("wrong_password", password != null)
                        .putExtra("archive_format", "zip")
                )
            } else {
                fail(e.message ?: getString(R.string.general_error_msg))
            }
        }
    }
}
