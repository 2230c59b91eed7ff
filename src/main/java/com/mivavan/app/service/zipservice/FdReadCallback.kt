/*
 * Feeds libarchive from a file descriptor. Each onRead refills the shared buffer with Os.read,
 * adds the count to bytesRead, and reports a percentage to the service. It returns the flipped
 * buffer, or null on any exception.
 */
package com.mivavan.app.service.zipservice

import android.system.Os
import java.io.FileDescriptor
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import me.zhanghai.android.libarchive.Archive

// Callbacks for libarchive-android
class FdReadCallback(
    val buffer: ByteBuffer,
    val bytesRead: Ref.LongRef,
    val totalBytes: Long,
    val service: ExtractArchiveService
) : Archive.ReadCallback<FileDescriptor> {
    override fun onRead(archive: Long, clientData: FileDescriptor): ByteBuffer? {
        val fd = clientData
        buffer.clear()
        return try {
            val read = Os.read(fd, buffer)
            bytesRead.element += read
            // Example: 5,000,000 bytes read of 20,000,000 gives 25.
            val p = (bytesRead.element * 100 / totalBytes).toInt()
            service.updateProgress(p)
            buffer.flip()
            buffer
        } catch (e: Exception) {
            null
        }
    }
}
