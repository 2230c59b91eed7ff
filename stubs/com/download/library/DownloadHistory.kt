// Stand-in for the Downloader library (com.download.library), not served by Maven Central: a
// record of a finished download. Decompiled callers name it c too, with the fields a = fileName,
// b = url, c = status, d = beginTime, e = usedTime, f = fileSize, g = timestamp.
package com.download.library

class DownloadHistory {
    var fileName: String? = null
    var url: String? = null
    /** DownloadTask.STATUS_SUCCESSFUL or STATUS_ERROR. */
    var status: Int = 0
    var beginTime: Long = 0
    var usedTime: Long = 0
    var fileSize: Long = 0
    var timestamp: Long = 0
}
