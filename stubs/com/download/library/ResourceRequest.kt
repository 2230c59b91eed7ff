// Stand-in for the Downloader library (com.download.library), not served by Maven Central: a
// download being described. Decompiled callers name it g0_2, with a = downloadTask,
// a(name, value) = addHeader, b(listener) = enqueue.
package com.download.library

import android.content.Context

class ResourceRequest internal constructor(private val context: Context) {

    val downloadTask = DownloadTask()

    fun url(url: String): ResourceRequest {
        downloadTask.url = url
        return this
    }

    fun addHeader(name: String, value: String): ResourceRequest {
        downloadTask.headers[name] = value
        return this
    }

    fun setContentDisposition(contentDisposition: String): ResourceRequest {
        downloadTask.contentDisposition = contentDisposition
        return this
    }

    /** Starts the download in the background; [listener] hears its progress and result. */
    fun enqueue(listener: DownloadListenerAdapter?) {
        DownloadRegistry.get(context).start(downloadTask, listener)
    }
}
