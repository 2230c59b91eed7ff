/*
 * Scans the app's storage locations, measures each existing one with the view model's
 * calculateSize, and publishes the resulting StorageItem list through mutableFiles in a single
 * assignment. Fixed platform directories go through addStorageItem, while named types are resolved
 * by FileUtils.resolveCacheDir and go through addTypeIfExists; both skip missing directories, so
 * the list only holds locations present at scan time, in call order.
 */
package com.mivavan.app.ui.system.storage

import appcontext.AppContextProvider
import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class LoadStorageItemsCoroutine(
    private val model: StorageViewModel,
) {
    suspend operator fun invoke(_this: CoroutineScope) {
        val ctx = AppContextProvider.appContext()
        // Built locally and assigned once at the end, so observers never see a partly filled list.
        val nextFiles = ArrayList<StorageItem>()

        val cacheDir = ctx.cacheDir
        val externalCacheDir = ctx.externalCacheDir
        val externalFilesDir = ctx.getExternalFilesDir(null)
        // Parent of the database file, i.e. the databases directory; getDatabasePath returns a
        // path even if the file does not exist.
        val dbDir = ctx.getDatabasePath("summit.android.db").parentFile
        // shared_prefs is taken as a sibling of filesDir under the app's data directory.
        val sharedPrefsDir = ctx.filesDir.parentFile?.let { File(it, "shared_prefs") }

        addStorageItem(model, nextFiles, "内部缓存", cacheDir, "cacheDir", true)
        addStorageItem(model, nextFiles, "外部缓存", externalCacheDir, "externalCacheDir", true)
        addStorageItem(model, nextFiles, "数据库", dbDir, "databases", false)
        addStorageItem(model, nextFiles, "偏好文件", sharedPrefsDir, "shared_prefs", false)

        addTypeIfExists(model, nextFiles, "书籍数据", "books")
        addTypeIfExists(model, nextFiles, "上传临时", "upload", cleanable = true)
        addTypeIfExists(model, nextFiles, "字体文件", "fonts", cleanable = false)
        addTypeIfExists(model, nextFiles, "缓存数据", "caches", cleanable = true)
        addTypeIfExists(model, nextFiles, "压缩包缓存", "zipcaches", cleanable = true)
        addTypeIfExists(model, nextFiles, "配置文件", "config", cleanable = false)
        addTypeIfExists(model, nextFiles, "回收站", "recycle_bin", cleanable = true)
        addTypeIfExists(model, nextFiles, "分类封面图", "covers", cleanable = true)
        addTypeIfExists(model, nextFiles, "临时封面", "temp_covers", cleanable = true)

        // Only added when external storage is available, since getExternalFilesDir(null) can
        // return null.
        externalFilesDir?.let { filesRoot ->
            addStorageItem(model, nextFiles, "书籍缓存", File(filesRoot, "book_cache"), "externalFiles/book_cache", true)
        }

        addStorageItem(model, nextFiles, "ACache(内部)", File(ctx.filesDir, "ACache"), "files/ACache", true)
        addStorageItem(model, nextFiles, "ACache(缓存)", File(cacheDir, "ACache"), "cache/ACache", true)
        addStorageItem(model, nextFiles, "下载缓存", File(cacheDir, "download"), "cache/download", true)
        // A null externalCacheDir yields a null dir, which addStorageItem treats as missing.
        addStorageItem(model, nextFiles, "崩溃日志", externalCacheDir?.let { File(it, "crash") }, "externalCache/crash", true)

        model.mutableFiles.value = nextFiles
    }
    companion object {
        private fun addStorageItem(
            model: StorageViewModel,
            list: MutableList<StorageItem>,
            name: String,
            dir: File?,
            type: String,
            cleanable: Boolean
        ) {
            // Null or nonexistent directories are omitted rather than listed with zero size.
            if (dir == null || !dir.exists()) return
            // calculateSize returns a pair, destructured here as total bytes and item count.
            val (size, count) = model.calculateSize(dir)
            list.add(
                StorageItem(
                    name = name,
                    sizeBytes = size,
                    itemCount = count,
                    path = dir.absolutePath,
                    type = type,
                    cleanable = cleanable
                )
            )
        }

        private fun addTypeIfExists(
            model: StorageViewModel,
            list: ArrayList<StorageItem>,
            name: String,
            type: String,
            cleanable: Boolean = false
        ) {
            // A type with no resolved path returns early, the same as a missing directory.
            val dir = FileUtils.resolveCacheDir(type)?.let { File(it) } ?: return
            if (dir.exists()) {
                val (size, count) = model.calculateSize(dir)
                list.add(
                    StorageItem(
                        name = name,
                        sizeBytes = size,
                        itemCount = count,
                        path = dir.absolutePath,
                        type = type,
                        cleanable = cleanable
                    )
                )
            }
        }
    }
}
