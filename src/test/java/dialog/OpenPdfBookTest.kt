/*
 * Writes a minimal one-page PDF to the app's files directory, inserts a Book with the matching
 * name into a freshly cleared database and opens it through DialogUtils.openBook. The test polls
 * for up to ten seconds for a started activity, idling the main looper between sleeps. It expects
 * MyPdfReadActivity, with the book's uuid and the file path as extras.
 */
package dialog

import android.os.Looper
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.read.MyPdfReadActivity
import com.rajat.pdfviewer.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OpenPdfBookTest {

    @Test
    fun openingAPdfBookStartsThePdfScreen() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "manual.pdf")
        file.writeText(
            "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
                "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
                "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        )
        // Clearing first leaves this book as the only row, so the lookup by name can only find it.
        appDb.clearAllTables()
        val book = Book(bookName = "manual")
        appDb.bookDao.insert(book)

        DialogUtils.openBook(app, "manual", file.path, false)
        // the book is looked up off the main thread, then the PDF screen starts
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyPdfReadActivity::class.java.name, started.component!!.className)
        assertEquals(book.uuid, started.getStringExtra("extra_book_uuid"))
        assertEquals(file.path, started.getStringExtra(PdfViewerActivity.FILE_URL))
    }
}
