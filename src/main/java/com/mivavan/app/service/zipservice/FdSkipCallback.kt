package com.mivavan.app.service.zipservice

import android.system.Os
import android.system.OsConstants
import java.io.FileDescriptor
import me.zhanghai.android.libarchive.Archive

class FdSkipCallback : Archive.SkipCallback<FileDescriptor> {
    /**
     * Skips relative to the current position; on error it reports 0 bytes skipped.
     */
    override fun onSkip(archive: Long, clientData: FileDescriptor, request: Long): Long {
        val fd = clientData
        return try {
            // Returns the new absolute offset, not the number of bytes skipped.
            Os.lseek(fd, request, OsConstants.SEEK_CUR)
        } catch (e: Exception) {
            0
        }
    }
}
