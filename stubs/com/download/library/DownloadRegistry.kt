// Stand-in for the Downloader library (com.download.library), not served by Maven Central: runs
// the downloads over okhttp and keeps the running tasks and the saved history. Decompiled callers
// name it d0, with a(context) = get(context), b = running (whose values they reach as y.b),
// c = histories, c() = saveHistories().
package com.download.library

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class DownloadRegistry private constructor(private val context: Context) {

    /** Tasks being downloaded, by URL. */
    val running: MutableMap<String, DownloadTask> = ConcurrentHashMap()

    /** Finished downloads, newest first; read and changed on the main thread. */
    var histories: ArrayList<DownloadHistory> = load()

    private val historyFile get() = File(context.filesDir, "download_history.json")
    private val main = Handler(Looper.getMainLooper())
    private val executor = Executors.newFixedThreadPool(3)
    private val client = OkHttpClient()

    /** Writes [histories] to the app's files. */
    fun saveHistories() {
        historyFile.writeText(Gson().toJson(histories))
    }

    private fun load(): ArrayList<DownloadHistory> = runCatching {
        Gson().fromJson<ArrayList<DownloadHistory>>(historyFile.readText(), object : TypeToken<ArrayList<DownloadHistory>>() {}.type)
    }.getOrNull() ?: ArrayList()

    internal fun start(task: DownloadTask, listener: DownloadListenerAdapter?) {
        val url = task.url ?: throw IllegalArgumentException("No URL to download")
        running[url] = task
        executor.execute {
            val error = runCatching { download(task, listener) }.exceptionOrNull()
            task.status = if (error == null) DownloadTask.STATUS_SUCCESSFUL else DownloadTask.STATUS_ERROR
            task.usedTime = System.currentTimeMillis() - task.beginTime
            task.timestamp = System.currentTimeMillis()
            main.post {
                histories.add(0, DownloadHistory().apply {
                    fileName = task.file?.name
                    this.url = url
                    status = task.status
                    beginTime = task.beginTime
                    usedTime = task.usedTime
                    fileSize = task.file?.length() ?: 0
                    timestamp = task.timestamp
                })
                runCatching { saveHistories() }
                running.remove(url)
                val path = Uri.fromFile(task.file ?: downloadDir())
                listener?.onResult(error, path, url, task)
            }
        }
    }

    private fun download(task: DownloadTask, listener: DownloadListenerAdapter?) {
        task.status = DownloadTask.STATUS_DOWNLOADING
        task.beginTime = System.currentTimeMillis()
        val request = Request.Builder().url(task.url)
        task.userAgent?.let { request.header("User-Agent", it) }
        for ((name, value) in task.headers) request.header(name, value)
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${task.url}")
            val body = response.body ?: throw IOException("Empty response for ${task.url}")
            val file = uniqueFile(fileName(task, response.header("Content-Disposition"), body.contentType()?.toString()))
            task.file = file
            task.totalsLength = body.contentLength().coerceAtLeast(0)
            var lastReport = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        task.loaded += read
                        val now = System.currentTimeMillis()
                        task.usedTime = now - task.beginTime
                        if (now - lastReport >= 500) {
                            lastReport = now
                            listener?.onProgress(task.url, task.loaded, task.totalsLength, task.usedTime)
                        }
                    }
                }
            }
            listener?.onProgress(task.url, task.loaded, task.totalsLength, task.usedTime)
        }
    }

    /**
     * The custom name (with the server's or the MIME type's extension), else the name in the
     * task's or the response's Content-Disposition, else the URL's last path segment.
     */
    private fun fileName(task: DownloadTask, responseDisposition: String?, responseType: String?): String {
        val serverName = dispositionName(task.contentDisposition) ?: dispositionName(responseDisposition)
            ?: Uri.parse(task.url).lastPathSegment?.takeIf { it.isNotBlank() }
        val custom = task.customFileNameWithoutExtension
        val name = if (custom.isNullOrBlank()) {
            serverName ?: "download"
        } else {
            val mime = task.mimetype ?: responseType?.substringBefore(';')
            val ext = serverName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
                ?: mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            if (ext.isNullOrEmpty()) custom else "$custom.$ext"
        }
        return name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
    }

    private fun dispositionName(disposition: String?): String? {
        if (disposition == null) return null
        Regex("filename\\*=(?:[\\w-]+'[^']*')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(disposition)?.let {
            return runCatching { URLDecoder.decode(it.groupValues[1], "UTF-8") }.getOrDefault(it.groupValues[1])
        }
        return Regex("filename=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(disposition)?.groupValues?.get(1)?.trim()
    }

    private fun downloadDir(): File = (context.getExternalFilesDir("Download") ?: File(context.filesDir, "Download")).apply { mkdirs() }

    /** [name] in the download folder, numbered when a file of that name exists. */
    private fun uniqueFile(name: String): File {
        val dir = downloadDir()
        var file = File(dir, name)
        val base = name.substringBeforeLast('.')
        val ext = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        var n = 1
        while (file.exists()) file = File(dir, "$base(${n++})$ext")
        return file
    }

    companion object {
        @Volatile
        private var instance: DownloadRegistry? = null

        @JvmStatic
        fun get(context: Context): DownloadRegistry =
            instance ?: synchronized(this) { instance ?: DownloadRegistry(context.applicationContext).also { instance = it } }
    }
}
