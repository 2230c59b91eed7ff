/*
 * Lists one directory and maps each entry to a FileItem with its size, modification time and a
 * short info label. It sorts the items by the folder flag and then by lowercase name through
 * CommonUtils.compareBy, and stores the list in the model's mutableFiles.
 */
package com.mivavan.app.ui.system.storage

import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 读取目录下的文件，排序后写入 ViewModel。
 */
internal class DirectoryLoader(
    private val path: String,
    private val model: FileListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dir = File(path)
        // A missing path or a plain file gives an empty list. So does a directory that listFiles
        // cannot read, because listFiles returns null in that case.
        val files: List<FileItem> = if (!dir.exists() || !dir.isDirectory) {
            emptyList()
        } else
            dir.listFiles()
                ?.map { file ->
                    val sizeBytes = if (file.isDirectory) 0L else file.length()
                    FileItem(
                        name = file.name,
                        path = file.absolutePath,
                        isDirectory = file.isDirectory,
                        sizeBytes = sizeBytes,
                        lastModified = file.lastModified(),
                        info = if (file.isDirectory) {
                            // Counts direct children only, so an unreadable folder shows 0 项.
                            val count = file.listFiles()?.size ?: 0
                            "$count 项"
                        } else {
                            file.extension.uppercase()
                        }
                    )
                }
                ?.sortedWith(
                    com.mivavan.app.utils.CommonUtils.compareBy(
                        { item: FileItem -> item.isDirectory },
                        { item: FileItem -> item.name.lowercase() }
                    )
                )
                ?: emptyList()

        model.mutableFiles.value = files
    }
}
