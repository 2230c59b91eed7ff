/*
 * Empties the app's cache directories and several named cache folders. It then shows a toast on
 * the main thread with the result, and starts a background recount whose formatted size is written
 * into the clear-cache settings row.
 */
package com.mivavan.app.ui.bookshelf

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.utils.CommonUtils
import com.mivavan.app.utils.FileUtils
import appcontext.AppContextProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 系统设置 - 清理缓存目录，提示结果并刷新缓存大小显示
 */
class CacheClearCoroutine(
    private val fragment: SystemSettingFragment
) {
    /**
     * Deletion runs on whatever dispatcher the caller uses, and only the toast and the row update
     * switch to Main.
     */
    suspend fun clearCache() {
        val ctx = AppContextProvider.getAppContext()
        // A failure in the app cache, the external cache or a resolved directory sets this to
        // false. Failures in the download and ACache folders below are swallowed and leave it
        // true.
        var allSuc = true
        runCatching { FileUtils.clearDirectory(ctx.cacheDir, false) }.onFailure { allSuc = false }
        // externalCacheDir can be null when shared storage is unavailable, and it is then skipped.
        ctx.externalCacheDir?.let { dir ->
            runCatching { FileUtils.clearDirectory(dir, false) }.onFailure { allSuc = false }
        }
        // A name whose resolveCacheDir result is null is skipped and does not count as a failure.
        listOf("upload", "caches", "zipcaches").forEach { d ->
            FileUtils.resolveCacheDir(d)?.let { rd ->
                runCatching { FileUtils.clearDirectory(File(rd), false) }.onFailure { allSuc = false }
            }
        }
        runCatching { FileUtils.clearDirectory(File(ctx.cacheDir, "download"), false) }
        runCatching { FileUtils.clearDirectory(File(ctx.cacheDir, "ACache"), false) }
        runCatching { FileUtils.clearDirectory(File(ctx.filesDir, "ACache"), false) }
        withContext(Dispatchers.Main) {
            // 触发缓存重计算，刷新设置项显示
            Toast.makeText(fragment.requireContext(), if (allSuc) "已清理缓存" else "部分缓存清理失败", Toast.LENGTH_SHORT).show()
            // The size is recomputed on IO inside the fragment's lifecycleScope, so the job is
            // cancelled if the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val stat = CommonUtils.formatFileSize(SystemSettingFragment.calcCacheSize(fragment))
                withContext(Dispatchers.Main) {
                    // The row is looked up by enum ordinal, so form items must be added in
                    // UpdateItemType order.
                    fragment.formBuilder.getItem(UpdateItemType.CLEAR_CACHE.ordinal).setValue(stat)
                }
            }
        }
    }
}
