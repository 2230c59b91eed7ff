/*
 * A suspend lambda that computes the cache size and writes it into the clear-cache row of the
 * system settings form. The size is computed on whatever dispatcher runs the lambda. Only the form
 * update switches to Main, because views must be changed there.
 */
package com.mivavan.app.ui.bookshelf

import com.mivavan.app.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Computes the cache size (file I/O, on the caller's dispatcher) and shows it in the clear-cache row. */
class LoadCacheSizeSuspend(private val fragment: SystemSettingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stat = CommonUtils.formatFileSize(SystemSettingFragment.calcCacheSize(fragment))
        withContext(Dispatchers.Main) {
            fragment.formBuilder.getItem(UpdateItemType.CLEAR_CACHE.ordinal).setValue(stat)
        }
    }
}
