/*
 * Runs a real download under Robolectric. A local NanoHTTPD server serves a text file as an
 * attachment, and NovelDownloadListener gets a link from a page open in SummitWebActivity. The
 * test waits until DownloadRegistry lists that url, then checks the recorded status and file name,
 * the Referer the server saw, and the copy under upload.
 */
package app.browser.listeners

import android.content.Intent
import android.os.Looper
import appcontext.AppContextProvider
import com.download.library.DownloadRegistry
import com.mivavan.app.utils.FileUtils
import fi.iki.elonen.NanoHTTPD
import java.io.File
import landau.sweb.SummitWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NovelDownloadListenerTest {

    @Test
    fun linkDownloadFromThePageLandsInTheUploadFolder() {
        var referer: String? = null
        // Port 0 lets the system pick a free port, read back through listeningPort; the server
        // keeps the Referer header for the check below.
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                referer = session.headers["referer"]
                return newFixedLengthResponse(Response.Status.OK, "text/plain", "第一章").apply {
                    addHeader("Content-Disposition", "attachment; filename=\"book.txt\"")
                }
            }
        }
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        try {
            val page = "http://127.0.0.1:${server.listeningPort}/list.html"
            val context = AppContextProvider.getContext()
            val activity = Robolectric.buildActivity(
                SummitWebActivity::class.java,
                Intent(context, SummitWebActivity::class.java).putExtra("url", page)
            ).setup().get()
            val webView = activity.getCurrentTab().webView

            // Content disposition is null, so the file name can only come from the server's
            // header; 9 is the UTF-8 size of 第一章, three characters of three bytes each.
            NovelDownloadListener(activity, webView)
                .onDownloadStart("http://127.0.0.1:${server.listeningPort}/get?id=7", "UA", null, "text/plain", 9)

            val registry = DownloadRegistry.get(context)
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 50 ms for up to 10 s, idling the main looper each time so callbacks
            // posted to it run on this test thread.
            while (registry.histories.none { it.url?.endsWith("/get?id=7") == true } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val history = registry.histories.first { it.url?.endsWith("/get?id=7") == true }
            assertEquals(1005, history.status)
            assertEquals("book.txt", history.fileName)
            // the page is sent as Referer, and the finished file is copied for import
            assertEquals(page, referer)
            val copy = File(FileUtils.getDirPath("upload"), "book.txt")
            assertTrue(copy.exists())
            assertEquals("第一章", copy.readText())
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
