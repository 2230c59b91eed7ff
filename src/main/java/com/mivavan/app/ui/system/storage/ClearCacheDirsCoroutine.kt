/*
 * Clears the app cache directory, the external cache directory when present, and several
 * cache-type directories resolved by FileUtils, then refreshes the view model and reports through
 * onDone. Tracked clears go through clearQuietly, which catches any exception and sets the shared
 * ok flag to false, so one failure never stops the later directories.
 */
package com.mivavan.app.ui.system.storage

import com.mivavan.app.utils.FileUtils
import appcontext.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ClearCacheDirsCoroutine(
    private val model: StorageViewModel,
    private val onDone: ((Boolean) -> Unit)?,
) {
    suspend operator fun invoke(_this: CoroutineScope) {
        val appCtx = AppContextProvider.appContext()
        var ok = true

        fun clearQuietly(dir: File) = runCatching {
            FileUtils.clearDirectory(directory = dir, preserveCookies = false)
        }.onFailure { ok = false }

        clearQuietly(appCtx.cacheDir)

        appCtx.externalCacheDir?.let { clearQuietly(it) }

        // 按类型清理缓存目录
        listOf("upload", "caches", "zipcaches", "temp_covers").forEach { type ->
            FileUtils.resolveCacheDir(type)?.let { clearQuietly(File(it)) }
        }

        // 兜底清理 ACache/下载缓存，失败不影响结果
        runCatching { FileUtils.clearDirectory(File(appCtx.cacheDir, "download"), preserveCookies = false) }
        runCatching { FileUtils.clearDirectory(File(appCtx.cacheDir, "ACache"), preserveCookies = false) }
        runCatching { FileUtils.clearDirectory(File(appCtx.filesDir, "ACache"), preserveCookies = false) }

        // Refresh comes after all clearing so the reloaded sizes reflect the emptied directories.
        model.refresh()
        onDone?.invoke(ok)
    }
}
