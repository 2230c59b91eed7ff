/*
 * Builds a 7z archive from a list of paths and writes it to a new file whose name does not clash
 * with an existing one. The file goes into a folder set in preferences, or else into the first
 * path's parent folder. A 7-Zip-JBinding out-archive is configured and filled by an
 * ArchiveUpdateCallback through a RandomAccessFile stream. On success the function posts a
 * notification, asks the media scanner to index the archive and sends a completion intent. Empty
 * input or a 7z, IO or out-of-memory failure shows an error and sends an error intent.
 */
package com.mivavan.app.service.zipservice

import android.app.NotificationManager
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import com.mivavan.app.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileOutStream

/**
 * Builds a 7z archive from the given paths and reports success or failure through notifyResult.
 */
internal suspend fun Archive7zService.createArchive7z(
    archiveName: String,
    password: String?,
    compressionLevel: Int,
    solid: Boolean,
    threadCount: Int,
    filesToArchive: ArrayList<String>,
) {
    // Empty input stops here, before any file is created, so no archive and no completion intent
    // are produced.
    if (filesToArchive.isEmpty()) {
        val message = getString(R.string.no_files_to_archive)
        showError(message)
        notifyResult(Intent("ACTION_ARCHIVE_ERROR").putExtra("error_message", message))
        stopWork()
        return
    }

    try {
        val firstFile = File(filesToArchive.first())
        // An entry with no parent folder gives an empty root path, which is passed to the callback
        // along with the list.
        val rootPath = firstFile.parentFile?.absolutePath ?: ""
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val customArchivePath = prefs.getString("key_archive_path", null)
        // With no saved path, the first entry's parent folder is used, or the storage root if it
        // has none. A relative saved path such as "Archives" resolves to <storage>/Archives, and
        // missing folders are created.
        val dir = if (customArchivePath.isNullOrEmpty()) {
            File(filesToArchive.first()).parentFile ?: Environment.getExternalStorageDirectory()
        } else {
            File(customArchivePath).let {
                if (it.isAbsolute) it else File(Environment.getExternalStorageDirectory(), customArchivePath)
            } .also { if (!it.exists()) it.mkdirs() }
        }
        // Pick a file name that does not exist yet
        var archiveFile = File(dir, "$archiveName.7z")
        var counter = 1
        // If "docs.7z" and "docs (1).7z" exist, the loop stops at "docs (2).7z".
        while (archiveFile.exists()) {
            archiveFile = File(dir, "$archiveName ($counter).7z")
            counter++
        }
        // The use block closes the file even when createArchive throws.
        RandomAccessFile(archiveFile, "rw").use { randomAccessFile ->
            val outArchive = SevenZip.openOutArchive7z()
            // Header encryption is turned on for every archive, whether or not password is null.
            outArchive.setHeaderEncryption(true)
            outArchive.setLevel(compressionLevel)
            outArchive.setSolid(solid)
            outArchive.setSolidSize(8192)
            outArchive.setThreadCount(threadCount)

            val outStream = RandomAccessFileOutStream(randomAccessFile)
            val callback = ArchiveUpdateCallback(password, filesToArchive, this, rootPath)
            // The item count is the size of filesToArchive, so the callback must describe exactly
            // that many entries.
            outArchive.createArchive(outStream, filesToArchive.size, callback)
            outArchive.close()
            stopWork()
            stopWork()

            val notification = NotificationCompat.Builder(this, "archive_notification_channel")
                .setContentTitle(getString(R.string.sevenz_creation_success))
                .setSmallIcon(R.drawable.ic_book)
                .setOngoing(false)
                .build()
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.notify(14, notification)

            MediaScannerConnection.scanFile(this, arrayOf<String>(archiveFile.absolutePath), null, null)
            notifyResult(Intent("ACTION_ARCHIVE_COMPLETE").putExtra("dir_path", archiveFile.parent))
        }
    } catch (e: SevenZipException) {
        e.printStackTrace()
        val message = e.message ?: getString(R.string.general_error_msg)
        showError(message)
        notifyResult(Intent("ACTION_ARCHIVE_ERROR").putExtra("error_message", e.message))
    } catch (e: IOException) {
        e.printStackTrace()
        val message = e.message ?: getString(R.string.general_error_msg)
        showError(message)
        notifyResult(Intent("ACTION_ARCHIVE_ERROR").putExtra("error_message", e.message))
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        val message = e.message ?: getString(R.string.general_error_msg)
        showError(message)
        notifyResult(Intent("ACTION_ARCHIVE_ERROR").putExtra("error_message", e.message))
    }
}
