/*
 * Clears Glide's disk image cache on the calling dispatcher, then switches to the main thread so
 * the recycler view's adapter rebinds every row.
 */
package com.mivavan.app.ui.main

import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearImageCacheTask(private val activity: MainActivity) {

    suspend fun run() {
        Glide.get(activity).clearDiskCache() // Blocking, must run off the main thread
        
        withContext(Dispatchers.Main) {
            activity.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }
    }
}
