/*
 * Reconciles database book records with the subfolders of the books directory, pairing a record's
 * bookName with a folder's name. Records without a matching folder are deleted, and folders
 * without a matching record are skipped, imported as new records or deleted, depending on the
 * BookLoadMode given. Progress goes to the optional callback as a value out of 100 plus a message,
 * and the counts are returned in a SyncResult. If the books directory path is null, unreadable or
 * has no subfolders, it returns early after reporting only the record count and changes nothing.
 */
package com.mivavan.app.help.book

import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.utils.FileUtils
import logging.AppLogger
import java.io.File

/**
 * 书籍文件夹同步作业
 * 
 * 处理数据库记录和文件夹之间的差异
 */
class BookFolderSyncJob(
    private val strategy: BookLoadMode,
    private val progressCallback: ((Int, Int, String) -> Unit)?
) {
    
    /**
     * 运行同步作业
     */
    suspend fun run(): SyncResult {
        val startTime = System.currentTimeMillis()
        AppLogger.log("BookFolderSync: 开始同步，策略=$strategy")
        
        // 1. 获取数据库记录
        progressCallback?.invoke(0, 100, "正在加载数据库记录...")
        val db = appDb
        val bookDao = db.bookDao
        // Records are read once, and the orphan checks below use this snapshot, so rows inserted
        // later in the run are not matched against folders.
        val books = bookDao.getAll()
        val totalBooks = books.size
        
        // 2. 扫描文件夹
        progressCallback?.invoke(20, 100, "正在扫描文件夹...")
        val booksDir = FileUtils.getDirPath("books")
        if (booksDir == null) {
            val duration = System.currentTimeMillis() - startTime
            return SyncResult(
                totalBooks,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                duration
            )
        }
        
        // Only directories are considered. listFiles returns null if booksDir cannot be read. That
        // case, like an empty listing, is handled as a missing directory and no records are deleted.
        val folders = File(booksDir).listFiles { file -> file.isDirectory }?.toList()
        if (folders.isNullOrEmpty()) {
            val duration = System.currentTimeMillis() - startTime
            return SyncResult(
                totalBooks,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                duration
            )
        }
        // This is never zero past the early return above, so the folder progress calculation
        // cannot divide by zero.
        val totalFolders = folders.size
        
        // 3. 对比差异
        progressCallback?.invoke(40, 100, "正在分析差异...")
        // associateBy keeps the last element per key, so records with duplicate bookName values
        // share one map entry. Each duplicate is still checked against foldersMap, because that
        // loop walks the list.
        val booksMap = books.associateBy { it.bookName }
        val foldersMap = folders.associateBy { it.name }
        
        // 3.1 数据库有记录、文件夹没有文件夹（孤立记录）
        progressCallback?.invoke(50, 100, "正在检查数据库记录...")
        val orphanedDbRecords = mutableListOf<Book>()
        books.forEachIndexed { index, book ->
            if (index % 10 == 0) {
                // Spreads progress over 50 to 70 and reports on every tenth record. For example,
                // index 30 of 60 books gives 50 + 600 / 60 = 60. With no books the loop never
                // runs, so totalBooks is not zero here.
                val progress = 50 + (index * 20 / totalBooks)
                progressCallback?.invoke(progress, 100, "检查书籍 ${index + 1}/$totalBooks")
            }
            if (!foldersMap.containsKey(book.bookName)) {
                orphanedDbRecords.add(book)
                AppLogger.log("BookFolderSync: 发现孤立记录: ${book.bookName}")
            }
        }
        
        var cleanedRecords = 0
        var importedFolders = 0
        val failedFolders = 0
        
        // 删除孤立记录
        if (orphanedDbRecords.isNotEmpty()) {
            progressCallback?.invoke(70, 100, "正在清理孤立记录...")
            orphanedDbRecords.forEach { book ->
                bookDao.delete(book)
                cleanedRecords++
            }
            AppLogger.log("BookFolderSync: 删除了 $cleanedRecords 条孤立记录")
        }
        
        // 3.2 文件夹有、数据库没有记录
        progressCallback?.invoke(80, 100, "正在检查文件夹...")
        val orphanedFolders = mutableListOf<File>()
        folders.forEachIndexed { index, folder ->
            if (index % 10 == 0) {
                // Uses the same scheme over 80 to 90. For example, index 20 of 40 folders gives 80
                // + 200 / 40 = 85.
                val progress = 80 + (index * 10 / totalFolders)
                progressCallback?.invoke(progress, 100, "检查文件夹 ${index + 1}/$totalFolders")
            }
            if (!booksMap.containsKey(folder.name)) {
                orphanedFolders.add(folder)
                AppLogger.log("BookFolderSync: 发现孤立文件夹: ${folder.name}")
            }
        }
        
        // 4. 根据策略处理孤立文件夹
        if (orphanedFolders.isNotEmpty()) {
            progressCallback?.invoke(90, 100, "正在处理孤立文件夹...")
            when (strategy) {
                BookLoadMode.CONSERVATIVE -> {
                    // 保守策略：不自动处理
                    AppLogger.log("BookFolderSync: 保守策略，跳过 ${orphanedFolders.size} 个孤立文件夹")
                }
                BookLoadMode.FILESYSTEM_FIRST -> {
                    // 文件系统优先：自动导入文件夹
                    orphanedFolders.forEach { folder ->
                        try {
                            // 创建 Book 对象
                            val bookFiles = folder.listFiles { file ->
                                file.isFile && file.extension.lowercase() in listOf("zip", "cbz", "txt")
                            }?.toList() ?: emptyList()
                            
                            // Only files directly inside the folder count, and the extension is
                            // compared in lower case, so BOOK.ZIP qualifies. A null listing is
                            // treated as having no files.
                            if (bookFiles.isNotEmpty()) {
                                // With several candidates, the first in listFiles order becomes
                                // the book, and listFiles guarantees no order. The other files are
                                // not recorded.
                                val bookFile = bookFiles.first()
                                val newBook = Book().apply {
                                    bookName = folder.name
                                    bookUrl = bookFile.absolutePath
                                    bookType = bookFile.extension.lowercase()
                                    totalSize = bookFile.length()
                                    downloadTime = bookFile.lastModified()
                                }
                                bookDao.insert(newBook)
                                importedFolders++
                                AppLogger.log("BookFolderSync: 导入文件夹: ${folder.name}")
                            } else {
                                AppLogger.log("BookFolderSync: 文件夹 ${folder.name} 中没有找到书籍文件")
                            }
                        } catch (e: Exception) {
                            // An exception for one folder is logged and the loop goes on with the
                            // rest, without incrementing importedFolders for it.
                            AppLogger.log("BookFolderSync: 导入文件夹 ${folder.name} 失败: ${e.message}")
                        }
                    }
                }
                // deleteRecursively returns false if anything could not be removed, which may
                // leave the folder partly deleted, and that case is not logged.
                BookLoadMode.DATABASE_FIRST -> {
                    // 数据库优先：清理文件夹
                    orphanedFolders.forEach { folder ->
                        if (folder.deleteRecursively()) {
                            AppLogger.log("BookFolderSync: 删除文件夹: ${folder.name}")
                        }
                    }
                }
            }
        }
        
        progressCallback?.invoke(100, 100, "同步完成")
        val duration = System.currentTimeMillis() - startTime
        
        // 数据库优先时，孤立文件夹不计入文件夹总数
        val folderCount = when (strategy) {
            BookLoadMode.FILESYSTEM_FIRST, BookLoadMode.CONSERVATIVE -> totalFolders
            BookLoadMode.DATABASE_FIRST -> totalFolders - orphanedFolders.size
        }
        
        // Gives the expected book total after the run. For example, 50 records, 4 orphaned records
        // deleted and 2 folders imported gives 50 - 4 + 2 = 48.
        val result = SyncResult(
            totalBooks - cleanedRecords + importedFolders,
            folderCount,
            orphanedDbRecords.size,
            orphanedFolders.size,
            0,
            cleanedRecords,
            importedFolders,
            failedFolders,
            duration
        )
        
        AppLogger.log("BookFolderSync: 同步完成 - ${result.summary()}")
        return result
    }
}
