/*
 * Imports a Markdown file and a Word file through ImportBookViewModel, then opens each as a shelf
 * book and inspects the HTML handed to the viewer's WebView. shownHtml polls in two phases,
 * because both the book lookup and the HTML load can finish after the calls that start them. First
 * it waits for an activity start to be recorded. Then it builds CommonActivity from that intent
 * and waits for loadDataWithBaseURL. Each wait gives up after ten seconds and leaves the
 * assertions to report the failure.
 */
package com.mivavan.app.ui.widget.web

import android.os.Looper
import com.mivavan.app.data.appDb
import com.mivavan.app.ui.book.import_.ImportBookViewModel
import com.mivavan.app.ui.main.CommonActivity
import dialog.DialogUtils
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentViewerTest {

    /** Opens the shelf book [name] as a tap does and returns the HTML its viewer shows. */
    private fun shownHtml(name: String): String {
        val app = RuntimeEnvironment.getApplication()
        val book = appDb.bookDao.getBookByName(name)!!
        DialogUtils.openBook(app, book.bookName, book.bookUrl, false)
        // Sleeping lets background work progress, and idling runs whatever that work posted back
        // to the main looper. The loop ends early once an activity start is recorded.
        var end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        // single() fails if CommonActivity hosts no WebCommonFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebCommonFragment>().single()
        val webView = shadowOf(fragment.binding.webView)
        end = System.currentTimeMillis() + 10_000
        while (webView.lastLoadDataWithBaseURL == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return webView.lastLoadDataWithBaseURL.data
    }

    @Test
    fun markdownAndWordDocumentsShowTheirTextInTheDocumentViewer() {
        val app = RuntimeEnvironment.getApplication()
        val md = File(app.cacheDir, "读书笔记.md").apply { writeText("# 第一节\n\n**重点**内容") }
        val docx = File(app.cacheDir, "会议纪要.docx")
        // The .docx is written with POI, so the import reads a real Word file holding one
        // paragraph.
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("议题一：预算")
            docx.outputStream().use { doc.write(it) }
        }
        val viewModel = ImportBookViewModel(app)
        viewModel.importFile(md.path)
        viewModel.importFile(docx.path)

        val mdHtml = shownHtml("读书笔记")
        assertTrue(mdHtml, mdHtml.contains("<h1>第一节</h1>") && mdHtml.contains("<strong>重点</strong>"))
        assertTrue(shownHtml("会议纪要").contains("<p>议题一：预算</p>"))
    }
}
