/*
 * Maps the start intent's extras onto archiveFiles and stops when that returns. It passes itself,
 * so that routine can report through notifyError, notifyComplete and stopArchiveService. Missing
 * extras default to DEFLATE, NORMAL, AES with 256-bit keys, no encryption and the name "archive".
 */
package com.mivavan.app.service.zipservice

import android.content.Intent
import com.mivavan.app.R
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * Packs the "file_paths" into "archive_name".zip (archiveFiles); method, level and encryption
 * come as the zip4j enum names.
 */
class ArchiveZipService : ArchiveWorkService(
    "archive_notification_channel", R.string.compress_archive_notification_name, R.string.archive_ongoing, 10
) {
    override suspend fun doWork(intent: Intent) {
        // valueOf throws IllegalArgumentException for a name that isn't one of the enum's
        // constants, so the strings must match zip4j's names exactly.
        archiveFiles(
            this,
            intent.getStringExtra("archive_name") ?: "archive",
            intent.getStringExtra("password"),
            CompressionMethod.valueOf(intent.getStringExtra("compression_method") ?: CompressionMethod.DEFLATE.name),
            CompressionLevel.valueOf(intent.getStringExtra("compression_level") ?: CompressionLevel.NORMAL.name),
            intent.getBooleanExtra("is_encrypted", false),
            EncryptionMethod.valueOf(intent.getStringExtra("encryption_method") ?: EncryptionMethod.AES.name),
            AesKeyStrength.valueOf(intent.getStringExtra("aes_strength") ?: AesKeyStrength.KEY_STRENGTH_256.name),
            intent.getStringArrayListExtra("file_paths") ?: ArrayList(),
        )
        stopSelf()
    }

    fun notifyError(message: String) = notifyOutcome(getString(R.string.zip_creation_failed), message)

    /**
     * The success notification has a title and no text.
     */
    fun notifyComplete() = notifyOutcome(getString(R.string.zip_creation_success))

    fun stopArchiveService() = stopWork()
}
