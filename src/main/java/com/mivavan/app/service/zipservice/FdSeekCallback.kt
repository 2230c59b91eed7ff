package com.mivavan.app.service.zipservice

import android.system.Os
import java.io.FileDescriptor
import me.zhanghai.android.libarchive.Archive

class FdSeekCallback : Archive.SeekCallback<FileDescriptor> {
    /**
     * Returns the new offset; errors are reported as offset 0, the same value as a valid seek to
     * the start.
     */
    override fun onSeek(archive: Long, clientData: FileDescriptor, offset: Long, whence: Int): Long {
        val fd = clientData
        return try {
            Os.lseek(fd, offset, whence)
        } catch (e: Exception) {
            0
        }
    }
}
