/*
 * Reports a finished web download: a failure toasts its message; otherwise the file is copied into
 * downloadDir under its own name, replacing any file there, and a toast tells whether the copy
 * worked. Every path returns false.
 */
package app.browser.listeners

import android.net.Uri
import android.widget.Toast
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import java.io.File
import landau.sweb.SummitWebActivity

/**
 * End of a download started from a web page: the file is copied into [downloadDir] (the folder
 * whose books are imported) and the result is shown.
 */
class DownloadCompleteCallback(
    private val activity: SummitWebActivity,
    private val downloadDir: String,
) : DownloadListenerAdapter() {

    override fun onResult(throwable: Throwable?, path: Uri, url: String, extra: Extra): Boolean {
        if (throwable != null) {
            Toast.makeText(activity, "下载失败：${throwable.localizedMessage}", Toast.LENGTH_SHORT).show()
            return false
        }
        // A Uri with no path ends here with false and no toast.
        val file = File(path.path ?: return false)
        // runCatching turns any copy error into false rather than a crash.
        val copied = runCatching { file.copyTo(File(downloadDir, file.name), true) }.isSuccess
        Toast.makeText(activity, if (copied) "已下载：${file.name}" else "下载完成，复制文件失败", Toast.LENGTH_SHORT).show()
        return false
    }
}
