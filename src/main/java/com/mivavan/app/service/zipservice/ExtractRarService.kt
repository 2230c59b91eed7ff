/*
 * Extracts a 7-Zip-readable archive item by item, with progress. doWork stores the path and
 * password in fields before calling extractRar; extractArchive reads archiveFile from that field,
 * so it needs doWork to have run first. The result is reported once at the end by notification and
 * broadcast, and the service then stops whether the extraction succeeded or hit a
 * SevenZipException. resolveDestination is shared with the multipart zip service.
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream

/** Extracts the RAR archive of the "file_path" extra into a folder named after it (extractRar). */
class ExtractRarService : ArchiveWorkService(
    "extraction_channel", R.string.extract_archive_notification_name, R.string.extraction_ongoing, 19
) {
    @JvmField var archiveFile: File? = null
    @JvmField var password: String? = null

    override suspend fun doWork(intent: Intent) {
        // A missing file_path stops the work before any field changes.
        archiveFile = File(intent.getStringExtra("file_path") ?: return stopWork())
        password = intent.getStringExtra("password")
        extractRar()
    }

    /** Writes every entry under [destination], skipping entries whose path leaves it. */
    fun extractArchive(destination: File, password: String?) {
        // Without a stored archive the work stops instead of extracting.
        val archive = archiveFile ?: return stopWork()
        try {
            RandomAccessFile(archive, "r").use { file ->
                val inArchive = SevenZip.openInArchive(null, RandomAccessFileInStream(file), ArchivePasswordCallback(password, 0))
                try {
                    // Canonical paths resolve ".." and links, so the prefix check below compares
                    // real locations.
                    val base = destination.canonicalFile
                    val count = inArchive.numberOfItems
                    for (index in 0 until count) {
                        val target = File(base, inArchive.getStringProperty(index, PropID.PATH)).canonicalFile
                        // An item such as ../x resolves outside base and is skipped without error.
                        if (!target.path.startsWith(base.path)) continue
                        // Folders are only created, never written to.
                        if (inArchive.getProperty(index, PropID.IS_FOLDER) as Boolean) {
                            target.mkdirs()
                        } else {
                            target.parentFile?.mkdirs()
                            // Each chunk the callback receives is written to the file, and
                            // returning data.size marks it all as consumed. An encrypted item is
                            // given the password, or an empty string when there is none.
                            val result = FileOutputStream(target).use { out ->
                                inArchive.extractSlow(index, { data -> out.write(data); data.size }, password ?: "")
                            }
                            // Any result other than OK aborts the whole extraction through the
                            // catch below; files already written stay on disk.
                            if (result != ExtractOperationResult.OK) throw SevenZipException(result.toString())
                        }
                        // Percent after each item: with a count of 4, the items report 25, 50, 75
                        // and 100. Multiplying before dividing keeps integer precision, and an
                        // empty archive never reaches this line.
                        updateProgress((index + 1) * 100 / count)
                    }
                } finally {
                    inArchive.close()
                }
            }
            notifyOutcome(getString(R.string.extraction_success), destination.absolutePath)
            broadcastIntent(Intent("ACTION_EXTRACTION_COMPLETE").putExtra("dir_path", destination.absolutePath))
        } catch (e: SevenZipException) {
            val message = e.message ?: getString(R.string.general_error_msg)
            notifyOutcome(getString(R.string.extraction_failed), message)
            broadcastIntent(Intent("ACTION_EXTRACTION_ERROR").putExtra("error_message", message))
        }
        // Runs after success and after a caught SevenZipException alike.
        stopSelf()
    }

    companion object {
        /** The folder beside the archive at [path], named after it. */
        fun resolveDestination(path: String): File {
            // Example: /books/novel.rar gives /books/novel, created if missing.
            val archive = File(path).absoluteFile
            return File(archive.parentFile, archive.name.substringBeforeLast('.')).apply { mkdirs() }
        }
    }
}
