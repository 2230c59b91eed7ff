/*
 * Receives the per-entry callbacks that 7-Zip-JBinding makes while extracting an archive into
 * outputDir, and reports progress and failures through ExtractArchiveService. For each item,
 * getStream resolves the entry path and rejects it if it lies outside outputDir. It then creates
 * the folder, or creates the file and opens a stream to it, and returns a mode 0 OutStreamAdapter
 * that writes into this object's outputStream. setOperationResult then closes that stream and
 * stamps the file's time, or reports a failure. currentFile, currentIndex and outputStream carry
 * state from getStream to the matching setOperationResult, so the code relies on those two calls
 * alternating for each item.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZipException

class ArchiveExtractCallback(
    val service: ExtractArchiveService,
    val archive: IInArchive,
    val outputDir: File,
    val password: String?,
    val archiveFile: File,
    val useAppNameDir: Boolean
) : IArchiveExtractCallback, ICryptoGetTextPassword {

    /**
     * Stream for the current file entry; set to null for rejected paths and when file creation
     * fails.
     */
    var outputStream: FileOutputStream? = null
    var currentFile: File? = null
    var currentIndex = -1
    /**
     * Starts as the item count and is replaced by setTotal; setCompleted uses it as the
     * denominator.
     */
    var totalSize = archive.numberOfItems.toLong()
    /**
     * Set by the first reported failure; later failures, for any entry, send no further notice
     * while this callback lives.
     */
    var errorReported = false

    @Throws(SevenZipException::class)
    override fun cryptoGetTextPassword(): String {
        // A missing password is passed to the native side as the empty string.
        return password ?: ""
    }

    @Throws(SevenZipException::class)
    override fun getStream(index: Int, extractAskMode: ExtractAskMode): ISequentialOutStream {
        // Kept so setOperationResult can read this item's modification time.
        currentIndex = index
        val path = archive.getStringProperty(index, PropID.PATH)
        val isFolder = archive.getProperty(index, PropID.IS_FOLDER) as Boolean
        // The stored path is joined to outputDir as is, so ".." segments can point outside it; the
        // next check catches that.
        currentFile = File(outputDir.path, path)

        // A rejected entry gets a discarding adapter: its bytes are accepted and dropped, and the
        // null currentFile makes the OK branch skip the timestamp.
        if (!isInsideOutputDir(currentFile!!)) {
            currentFile = null
            outputStream = null
            return OutStreamAdapter(true, this, 0)
        }

        if (isFolder) {
            // mkdir creates only the last level, and its result is ignored.
            currentFile!!.mkdir()
        } else {
            try {
                // Missing parent folders are created here, because a file entry may come before
                // its folder entry.
                val parent = currentFile!!.parent?.let { File(it) }
                if (parent != null && !parent.isDirectory) {
                    parent.mkdirs()
                }
                // createNewFile leaves an existing file in place; the FileOutputStream opened next
                // truncates it.
                currentFile!!.createNewFile()
                outputStream = FileOutputStream(currentFile!!)
            } catch (e: IOException) {
                e.printStackTrace()
                outputStream = null
                // Rethrown so the native extraction sees this entry's failure.
                throw SevenZipException("Error creating output file", e)
            }
        }

        return OutStreamAdapter(isFolder, this, 0)
    }

    private fun isInsideOutputDir(file: File): Boolean {
        return try {
            // Example: with outputDir /data/out, the entry "../etc/x" resolves to /data/etc/x,
            // whose parents /data/etc, /data and / never equal the base, so the check returns
            // false. Canonical paths also resolve symlinks.
            val base = File(outputDir.path, "").canonicalFile
            var current: File? = file.canonicalFile
            while (current != null) {
                if (current == base) return true
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            // If a path cannot be resolved it counts as outside, so the entry is discarded.
            false
        }
    }

    @Throws(SevenZipException::class)
    override fun prepareOperation(extractAskMode: ExtractAskMode) {
        // Do nothing
    }

    /**
     * Only recorded here; no notice is sent for an unsupported method.
     */
    var unsupported = false
    var passwordRequired = false

    @Throws(SevenZipException::class)
    override fun setOperationResult(extractOperationResult: ExtractOperationResult?) {
        when (extractOperationResult) {
            ExtractOperationResult.UNSUPPORTEDMETHOD -> {
                unsupported = true
            }
            // On the first report, the pending retry state is stored on the service and
            // ACTION_PASSWORD_REQUIRED is broadcast. Because of the "7z" format,
            // extractDispatchJob retries through extractArchive rather than extractZip.
            ExtractOperationResult.WRONG_PASSWORD -> {
                if (!errorReported) {
                    service.pendingArchiveFile = archiveFile
                    service.pendingUseAppNameDir = useAppNameDir
                    service.pendingArchiveFormat = "7z"
                    service.awaitingPassword = true
                    passwordRequired = true
                    val intent = Intent("ACTION_PASSWORD_REQUIRED").apply {
                        putExtra("file_path", archiveFile.absolutePath)
                        putExtra("use_app_name_dir", useAppNameDir)
                        putExtra("wrong_password", true)
                        putExtra("archive_format", "7z") // 标记格式用于回调重试时使用正确的解压路径
                    }
                    service.sendStatusBroadcast(intent)
                    errorReported = true
                    return
                }
                if (!errorReported) {
                    val errorMsg = service.getString(R.string.wrong_password)
                    service.notifyError(errorMsg)
                    val intent = Intent("ACTION_EXTRACTION_ERROR").apply {
                        putExtra("error_message", service.getString(R.string.wrong_password))
                    }
                    service.sendStatusBroadcast(intent)
                    errorReported = true
                }
            }
            // All of these corruption and truncation results share one general error notice, sent
            // once.
            ExtractOperationResult.DATAERROR,
            ExtractOperationResult.CRCERROR,
            ExtractOperationResult.UNAVAILABLE,
            ExtractOperationResult.UNEXPECTED_END,
            ExtractOperationResult.DATA_AFTER_END,
            ExtractOperationResult.HEADERS_ERROR -> {
                if (!errorReported) {
                    val errorMsg = service.getString(R.string.general_error_msg)
                    service.notifyError(errorMsg)
                    val intent = Intent("ACTION_EXTRACTION_ERROR").apply {
                        putExtra("error_message", service.getString(R.string.general_error_msg))
                    }
                    service.sendStatusBroadcast(intent)
                    errorReported = true
                }
            }
            ExtractOperationResult.OK -> {
                try {
                    // Closes the entry's stream. If a file was created, the archive's modification
                    // time is copied to it; a value that is not a Date is ignored.
                    outputStream?.close()
                    if (currentFile != null) {
                        val dateObj = archive.getProperty(currentIndex, PropID.LAST_MODIFICATION_TIME)
                        if (dateObj is Date) {
                            currentFile!!.setLastModified(dateObj.time)
                        }
                    }
                    // Reset so a later result cannot stamp this file or read this index.
                    currentFile = null
                    currentIndex = -1
                } catch (e: SevenZipException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Null and any other result also send the general error, once.
                if (!errorReported) {
                    val errorMsg = service.getString(R.string.general_error_msg)
                    service.notifyError(errorMsg)
                    val intent = Intent("ACTION_EXTRACTION_ERROR").apply {
                        putExtra("error_message", service.getString(R.string.general_error_msg))
                    }
                    service.sendStatusBroadcast(intent)
                    errorReported = true
                }
            }
        }
    }

    @Throws(SevenZipException::class)
    override fun setCompleted(completeValue: Long) {
        // Example: completeValue 50 against totalSize 200 gives 25.
        val progress = ((completeValue.toDouble() / totalSize) * 100).toInt()
        val notification = service.buildProgressNotification(progress)
        // The foreground notification with id 18 is posted again on every progress tick.
        service.startForeground(18, notification)
        service.updateProgress(progress)
    }

    @Throws(SevenZipException::class)
    override fun setTotal(total: Long) {
        totalSize = total
    }
}
