// Stand-in for the Downloader library (com.download.library), not served by Maven Central.
// Decompiled callers write DownloadImpl.with(context) as d_2.c(context).
package com.download.library

import android.content.Context

object DownloadImpl {
    /** Starts describing a download. */
    @JvmStatic
    fun with(context: Context): ResourceRequest = ResourceRequest(context.applicationContext)
}
