/*
 * Builds a zip archive from a list of paths. Each path is copied into a staging folder in the temp
 * area that is named after the archive. That folder is handed to zip4j, which runs in its own
 * thread, while this code polls its progress monitor and passes the percentage to the service.
 * Success and failure are both reported as a notification and as a broadcast intent. The staging
 * folder is deleted again in the finally block.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.preference.PreferenceManager
import com.mivavan.app.R
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

fun archiveFiles(
    service: ArchiveZipService,
    archiveName: String,
    password: String?,
    compressionMethod: CompressionMethod,
    compressionLevel: CompressionLevel,
    isEncrypted: Boolean,
    encryptionMethod: EncryptionMethod,
    aesStrength: AesKeyStrength,
    filesToArchive: java.util.ArrayList<String>
) {

    // An empty list is reported as an error and stops the service; no other exit here calls
    // stopArchiveService.
    if (filesToArchive.isEmpty()) {
        val errorMessage = service.getString(R.string.no_files_to_archive)
        service.notifyError(errorMessage)
        service.broadcastIntent(
            Intent("ACTION_ARCHIVE_ERROR")
                .putExtra("error_message", errorMessage)
        )
        service.stopArchiveService()
        return
    }

    try {
        val parameters = ZipParameters().apply {
            this.compressionMethod = compressionMethod
            this.compressionLevel = compressionLevel
            // The encryption method and AES strength are left null unless isEncrypted is set.
            this.encryptionMethod = if (isEncrypted) encryptionMethod else null
            isEncryptFiles = isEncrypted
            aesKeyStrength = if (isEncrypted) aesStrength else null
            // With this off, addFolder puts the staging folder's contents at the archive root
            // instead of under a folder named after the archive.
            isIncludeRootFolder = false
        }

        // Relative paths inside the archive are taken against this folder, e.g.
        // "/sdcard/Docs/a.txt" gives "/sdcard/Docs".
        val rootFolder = File(filesToArchive.first()).parentFile
        val settings = PreferenceManager.getDefaultSharedPreferences(service)

        val internalArchivePath = settings.getString("key_archive_path", null)
        // An empty setting writes next to the first file, an absolute one is used as is, and a
        // relative one such as "Archives" resolves under external storage. The chosen folder is
        // created if missing.
        val archiveDir = when {
            internalArchivePath.isNullOrEmpty() -> File(filesToArchive.first()).parentFile ?: Environment.getExternalStorageDirectory()
            File(internalArchivePath).isAbsolute -> File(internalArchivePath).apply {
                if (!exists()) mkdirs()
            }
            else -> File(Environment.getExternalStorageDirectory(), internalArchivePath).apply {
                if (!exists()) mkdirs()
            }
        }

        // Pick a file name that doesn't collide with an existing archive
        var zipFile = File(archiveDir, archiveName + ".zip")
        var index = 1
        // If "photos.zip" exists this tries "photos (1).zip", then "photos (2).zip", until a free
        // name is found.
        while (zipFile.exists()) {
            zipFile = File(archiveDir, "$archiveName ($index).zip")
            index++
        }

        val zipFileHandler = ZipFile(zipFile).apply {
            if (isEncrypted) setPassword(password?.toCharArray())
            // Running in a thread makes addFolder return at once, which is why the progress
            // monitor is polled below.
            isRunInThread = true
        }

        val progressMonitor = zipFileHandler.progressMonitor

        try {

            // Stage the files in a temporary folder named after the archive
            val tempDir = Files.createTempDirectory("tempArchive").toFile()
            val targetArchiveRootDir = File(tempDir.parent, archiveName)
            // Any leftover folder with this name is removed first so the rename has a free target.
            targetArchiveRootDir.deleteRecursively()
            tempDir.renameTo(targetArchiveRootDir)
            filesToArchive.forEach { filePath ->
                val file = File(filePath)

                // A path such as "/sdcard/Docs/sub/b.txt" becomes "sub/b.txt", so the subfolders
                // are rebuilt under the staging root.
                val relativePath = file.toRelativeString(rootFolder!!)
                val targetFile = File(targetArchiveRootDir, File(relativePath).path)

                if (!file.isDirectory) {
                    targetFile.parentFile?.mkdirs()
                    Files.copy(file.toPath(), targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                } else {
                    targetFile.mkdirs()
                    file.copyRecursively(targetFile, overwrite = true)
                }
                // Copies the source's modification time to the staged copy, which the zip entry
                // then takes.
                targetFile.setLastModified(file.lastModified())
            }

            zipFileHandler.addFolder(targetArchiveRootDir, parameters)

            // Zipping runs in its own thread; poll until it is done
            while (progressMonitor.state != ProgressMonitor.State.READY) {
                service.updateProgress(progressMonitor.percentDone)
            }

            // Any result other than SUCCESS is reported using its enum name as the message.
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    service.notifyComplete()
                    // Asks the media scanner to index the new archive so other apps can see it.
                    MediaScannerConnection.scanFile(service, arrayOf(zipFile.absolutePath), null, null)
                    service.broadcastIntent(
                        Intent("ACTION_ARCHIVE_COMPLETE")
                            .putExtra("dir_path", zipFile.parent)
                    )
                }

                else -> {
                    service.notifyError(progressMonitor.result.toString())
                    service.broadcastIntent(
                        Intent("ACTION_ARCHIVE_ERROR")
                            .putExtra("error_message", progressMonitor.result.toString())
                    )
                }
            }

            // Staging is removed here, and again in the finally block on any exit.
            targetArchiveRootDir.deleteRecursively()

            // The finally block still runs after this return.
            return

        } catch (e: ZipException) {
            e.printStackTrace()
            // The notification falls back to a generic message when the exception has none.
            val errorMessage = e.message ?: service.getString(R.string.general_error_msg)
            service.notifyError(errorMessage)
            service.broadcastIntent(
                Intent("ACTION_ARCHIVE_ERROR")
                    .putExtra("error_message", e.message)
            )
        }
    } catch (e: IOException) {
        // This catches I/O failures from staging or setup that happen outside the inner try.
        e.printStackTrace()
        val errorMessage = e.message ?: service.getString(R.string.general_error_msg)
        service.notifyError(errorMessage)
        service.broadcastIntent(
            Intent("ACTION_ARCHIVE_ERROR")
                .putExtra("error_message", e.message)
        )
    } finally {
        // Runs on every exit, clearing only the staging folder in the temp area.
        File(System.getProperty("java.io.tmpdir"), archiveName).deleteRecursively()
    }
}
