/*
 * Skips forward for libarchive by moving the descriptor's offset relative to its current position.
 * Any failure reports zero bytes skipped.
 */
package com.mivavan.app.service.zipservice

import android.system.Os
import android.system.OsConstants
import java.io.FileDescriptor
import me.zhanghai.android.libarchive.Archive

class FdSkipCallback : Archive.SkipCallback<FileDescriptor> {
    override fun onSkip(archive: Long, clientData: FileDescriptor, request: Long): Long {
        val fd = clientData
        return try {
            // Returns the number of bytes skipped, not the new absolute offset.
            val start = Os.lseek(fd, 0L, OsConstants.SEEK_CUR)
            // Example: at offset 100 with a request of 50, lseek returns 150, and the result is
            // 150 − 100 = 50.
            Os.lseek(fd, request, OsConstants.SEEK_CUR) - start
        } catch (e: Exception) {
            0
        }
    }
}
