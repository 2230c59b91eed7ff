/*
 * Checks that Mobi-family books (mobi, azw3) are read through an EPUB made from them, not split as
 * text. open writes a book file whose first line is a text chapter heading followed by Mobi bytes,
 * lets the caller prepare things through before, inserts the Book row and launches the reader.
 * waitFor advances the main looper's clock while background loading runs. One test expects the
 * load failure when no EPUB comes out; the other places an EPUB in cacheDir/mobi/<uuid>.epub
 * beforehand and expects chapters from its headings.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.os.Looper
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.FileUtils
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadMobiTest {

    /** Runs the main looper until [done] holds, giving the background loads time to finish. */
    private fun waitFor(done: () -> Boolean) {
        // idleFor advances the looper clock by 25 ms, so delayed posts run too; 400 rounds come to
        // about 10 s simulated and 10 s slept.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Stores the Mobi-family book [name] as the app imports it (its file in books/<name>/), runs
     * [before] on it, and opens it in the reader. Its bytes start like a text book, so a book
     * split as text would show "第一章 夜航".
     */
    private fun open(name: String, type: String, before: (Book) -> Unit = {}): Pair<Book, ReadBookActivity> {
        val folder = File(FileUtils.getDirPath("books"), name).apply { mkdirs() }
        // writeText stores the text as UTF-8, so the heading bytes come first, then the marker and
        // three raw bytes.
        val file = File(folder, "$name.$type").apply { writeText("第一章 夜航\nBOOKMOBI\u0000\u0001\u0002") }
        val book = Book().apply { bookName = name; bookUrl = file.absolutePath; bookType = type; totalSize = file.length() }
        // before runs ahead of the insert and the launch, so whatever it writes exists when the
        // reader first loads the book.
        before(book)
        appDb.bookDao.insert(book)
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReadBookActivity::class.java, Intent(context, ReadBookActivity::class.java).putExtra("bookName", name)
        ).setup().get()
        // The book is returned as well so that tests can look up rows and files by its uuid.
        return book to activity
    }

    @Test
    fun aMobiBookWhoseConversionRefusesShowsTheLoadFailure() {
        // LibMobi's native library is stood in here: its conversion writes no EPUB
        val (book, activity) = open("夜航", "mobi")
        // The status naming the file means the load has reported its outcome.
        waitFor { ChapterRepository.statusText?.contains("夜航.mobi") == true }

        // the chapter list's load fails with the conversion's message, and nothing is split
        assertEquals("出错了，无法转换为EPUB：夜航.mobi", ChapterRepository.statusText)
        assertEquals(0, ChapterRepository.chapterCount)
        assertNull(appDb.chapterDao.get(book.uuid))
        // msgPage marks a page that shows a message instead of chapter text.
        assertTrue(activity.binding.readView.curPage.textPage.msgPage)
    }

    @Test
    fun aConvertedAzw3BookIsReadFromItsEpub() {
        // the EPUB an earlier conversion left in the cache
        val (_, activity) = open("归港", "azw3") { book ->
            val epub = File(RuntimeEnvironment.getApplication().cacheDir, "mobi/${book.uuid}.epub").apply { parentFile!!.mkdirs() }
            ZipOutputStream(epub.outputStream()).use { zip ->
                fun put(path: String, text: String) { zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()); zip.closeEntry() }
                // This EPUB has no mimetype entry and keeps content.opf at the archive root; the
                // spine order a then b sets the chapter order.
                put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="content.opf"/></rootfiles></container>""")
                put("content.opf", """<package><manifest><item id="a" href="a.html"/><item id="b" href="b.html"/></manifest>
                    <spine><itemref idref="a"/><itemref idref="b"/></spine></package>""")
                put("a.html", "<html><body><h2>上卷 出海</h2><p>船在黎明时离岸。</p></body></html>")
                put("b.html", "<html><body><h2>下卷 归港</h2><p>灯塔亮了。</p></body></html>")
            }
        }
        // A page beginning with the first h2 proves the text came from the EPUB, since the raw
        // file begins with "第一章".
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("上卷") }

        // Chapter titles are taken from each HTML file's h2 heading.
        assertEquals(listOf("上卷 出海", "下卷 归港"), ChapterRepository.chapterList.map { it.title })
        assertTrue(activity.binding.readView.curPage.textPage.text.contains("船在黎明时离岸。"))
    }
}
