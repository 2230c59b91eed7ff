/*
 * Runs once per cover. It resolves the temp_covers directory through FileUtils and does nothing
 * when the directory is unavailable or the file already exists. Otherwise it streams the body of
 * an HTTP GET response straight into the target file. The name becomes the file name with .jpg
 * appended, so two tasks with the same name share one file. The request sends a browser-like
 * User-Agent, the image URL as Referer and an optional cookie.
 */
package app.browser.listeners

import com.mivavan.app.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a book's cover image from [url] into temp_covers/<name>.jpg.
 * An existing cover file is kept, so each name downloads only once. A missing temp directory
 * skips the download.
 */
class CoverDownloadTask(private val name: String, private val url: String, private val cookie: String?) : Runnable {
    override fun run() {
        try {
            val dirPath = FileUtils.getDirPath("temp_covers")
            if (dirPath != null) {
                val file = File(dirPath, name + ".jpg")
                if (!file.exists()) {
                    // The cast holds for http and https URLs, whose connections extend
                    // HttpURLConnection, and any other scheme throws ClassCastException, which the
                    // outer catch absorbs.
                    val connection = URL(url).openConnection() as HttpURLConnection
                    // Both timeouts are 10000 ms, so a stalled server fails the task after
                    // about 10 seconds per phase instead of blocking the thread.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0")
                    // Sends the image URL itself as Referer. The cookie is optional and is
                    // sent only when non-null.
                    connection.setRequestProperty("Referer", url)
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie)
                    }
                    connection.connect()
                    // Only a 200 response is written to disk. Other codes leave no file,
                    // so a later run retries.
                    if (connection.responseCode == 200) {
                        val inputStream: InputStream = connection.inputStream
                        // The output file is created only after a 200 response has arrived, so a
                        // request that is refused never creates the file.
                        val stream = FileOutputStream(file)
                        // Copies in 4096-byte chunks. A 10000-byte image takes three
                        // reads: 4096, 4096 and 1808.
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            stream.write(buffer, 0, read)
                        }
                        stream.flush()
                        stream.close()
                        inputStream.close()
                        file.absolutePath
                    }
                    // Disconnect runs after both the 200 path and other response codes, and it
                    // releases the connection.
                    connection.disconnect()
                }
            }
        } catch (ex: Exception) {
            // Any failure in the download is caught here, so the task never throws out of
            // run.
            ex.message
        }
    }
}
