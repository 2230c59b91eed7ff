/*
 * Implements the 7-Zip-JBinding callbacks for creating an archive: the library asks for each
 * item's properties by index, then for its data stream, and reports progress and each item's
 * result. One file handle is open at a time, and it is closed when the library reports that item's
 * result.
 */
package com.mivavan.app.service.zipservice

import java.io.File
import java.io.RandomAccessFile
import java.util.Date
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IOutCreateCallback
import net.sf.sevenzipjbinding.IOutItem7z
import net.sf.sevenzipjbinding.ISequentialInStream
import net.sf.sevenzipjbinding.impl.OutItemFactory
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream

/**
 * Feeds the [files] to a new 7z archive, each stored under its path relative to [rootPath], and
 * reports the written share to [service].
 */
class ArchiveUpdateCallback(
    private val password: String?,
    private val files: List<String>,
    private val service: Archive7zService,
    private val rootPath: String,
) : IOutCreateCallback<IOutItem7z>, ICryptoGetTextPassword {

    private var total = 0L
    private var openFile: RandomAccessFile? = null

    override fun cryptoGetTextPassword(): String = password ?: ""

    override fun setTotal(total: Long) {
        this.total = total
    }

    override fun setCompleted(complete: Long) {
        // Example: total 2000 and complete 500 give 25. Until setTotal brings a positive total,
        // nothing is reported.
        if (total > 0) service.updateProgress((complete * 100 / total).toInt())
    }

    override fun setOperationResult(operationResultOk: Boolean) {
        openFile?.close()
        openFile = null
    }

    override fun getItemInformation(index: Int, outItemFactory: OutItemFactory<IOutItem7z>): IOutItem7z {
        val file = File(files[index])
        return outItemFactory.createOutItem().apply {
            // Example: root /sdcard/Books and file /sdcard/Books/a/b.txt give a/b.txt. A file
            // outside the root keeps its absolute path, minus the leading separator.
            propertyPath = file.absolutePath.removePrefix(rootPath).trimStart(File.separatorChar)
            propertyIsDir = file.isDirectory
            propertyLastModificationTime = Date(file.lastModified())
            if (file.isFile) dataSize = file.length()
        }
    }

    override fun getStream(index: Int): ISequentialInStream? {
        val file = File(files[index])
        // Folders get no data stream.
        if (!file.isFile) return null
        return RandomAccessFileInStream(RandomAccessFile(file, "r").also { openFile = it })
    }
}
