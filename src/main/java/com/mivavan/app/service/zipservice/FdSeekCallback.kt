package com.mivavan.app.service.zipservice

import android.system.Os
import java.io.FileDescriptor
import me.zhanghai.android.libarchive.Archive

class FdSeekCallback : Archive.SeekCallback<FileDescriptor> {
    /**
     * Returns the new offset; errors are reported as Archive.ERRNO_FATAL so they are not mistaken
     * for a valid seek.
     */
    override fun onSeek(archive: Long, clientData: FileDescriptor, offset: Long, whence: Int): Long {
        val fd = clientData
        return try {
            Os.lseek(fd, offset, whence)
        } catch (e: Exception) {
            Archive.ERRNO_FATAL.toLong()
        }
    }
}
