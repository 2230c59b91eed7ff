/*
 * Tests text search and replace for a txt book opened in the reader. A book file is stored and its
 * row inserted, then ReadBookActivity is started and waited on until ChapterRepository holds the
 * book and the current page has lines. The intent started by openSearchActivity then builds
 * TextSearchActivity, whose results are read from the view model and the adapter. Replace writes
 * the new text to the book file, after which the chapters are split again and the search runs
 * again. A chosen hit goes back to the reader as a RESULT_OK intent with an index extra.
 */
package com.mivavan.app.ui.book.searchContent

import com.mivavan.app.ui.book.read.storeTxtBook
import com.mivavan.app.ui.book.read.startReader
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui.listeners.ItemClickHandler
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TextSearchActivityTest {

    /**
     * Two chapters. The second holds 老地方 and 十点 three times each, plus "OK" and "ok" three times
     * each, which the case and regex checks count on.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(10) +
        "\n第二章 来信\n" + "信里只有一句话：今晚十点，老地方见。OK ok ".repeat(3)

    /**
     * Idles the main looper up to 200 times, 25 ms apart, and stops as soon as done holds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun searchFromTheReaderListsEveryHitAndReturnsTheChosenOne() {
        val folder = File(FileUtils.getDirPath("books"), "来信集").apply { mkdirs() }
        val file = File(folder, "来信集.txt").apply { writeText(text) }
        appDb.bookDao.insert(Book().apply {
            bookName = "来信集"
            bookUrl = file.absolutePath
            bookType = "txt"
            totalSize = file.length()
        })
        val context = RuntimeEnvironment.getApplication()
        val reader = Robolectric.buildActivity(
            ReadBookActivity::class.java,
            Intent(context, ReadBookActivity::class.java).putExtra("bookName", "来信集")
        ).setup().get()
        // Searching needs the book loaded and a page laid out; both come from background work that
        // only shows up once it reaches the main looper.
        waitFor { ChapterRepository.curBook?.bookName == "来信集" && reader.binding.readView.curPage.textPage.lines.isNotEmpty() }

        reader.openSearchActivity("老地方")
        // The intent the reader started is taken from its shadow and used to build the search
        // screen, so the search gets exactly the extras the reader put in.
        val started = shadowOf(reader).nextStartedActivity
        val search = Robolectric.buildActivity(TextSearchActivity::class.java, started).setup().get()
        waitFor { search.viewModel.searchResultList.size == 3 }

        val hits = search.viewModel.searchResultList
        assertEquals(3, search.binding.recyclerView.adapter!!.itemCount)
        assertTrue(hits.all { it.chapterTitle == "第二章 来信" && it.resultText.contains("老地方") })
        // indexWithinChapter counts the hits of a chapter from 0, in text order.
        assertEquals(listOf(0, 1, 2), hits.map { it.indexWithinChapter })

        // case counts only when asked; a regular expression's hits are named by the text found, and
        // numbered as the reader counts that text when it turns to the hit
        val chapter = hits.first().chapterIndex
        // Without matchCase, "ok" matches both "OK" and "ok", three times each, giving 6; with
        // matchCase it matches only the three lower-case ones.
        assertEquals(6, search.viewModel.searchChapter(chapter, "ok").size)
        assertEquals(3, search.viewModel.searchChapter(chapter, "ok", matchCase = true).size)
        // With regex on, each hit's query is the text actually matched. In "今晚十点，老地方见" the 十点
        // comes first, so the hits alternate. Each text's indexWithinChapter counts only its own
        // hits, giving 0, 0, 1, 1, 2, 2.
        val regexHits = search.viewModel.searchChapter(chapter, "老地.|十点", regex = true)
        assertEquals(listOf("十点", "老地方", "十点", "老地方", "十点", "老地方"), regexHits.map { it.query })
        assertEquals(listOf(0, 0, 1, 1, 2, 2), regexHits.map { it.indexWithinChapter })

        // the more menu's first row turns regular expressions on and searches the query again
        search.searchView.setQuery("老地.|十点", false)
        // Invokes the more menu's row 0 through its handler directly, with null views, after the
        // pattern has been put in the query box without submitting it.
        ItemClickHandler(4, search, Ref.ObjectRef<QMUIPopup>()).onItemClick(null, null, 0, 0)
        waitFor { search.viewModel.searchResultList.size == 6 }
        assertTrue(search.isRegex)
        assertEquals(6, search.viewModel.searchResultList.size)

        // a tap on the second hit's row returns it to the reader
        search.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        search.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The row at position 1 must come back with 1 under the index extra.
        assertEquals(1, shadowOf(search).resultIntent.getIntExtra("index", -1))
    }

    /** Stores the txt book [name] with [content], opens it in the reader and its search on [query]. */
    private fun openSearch(name: String, content: String, query: String): Pair<ReadBookActivity, TextSearchActivity> {
        // Stores the book file and starts the reader on it. The wait also requires that no chapter
        // is loading, so the search starts only after the reader's own chapter loads are done.
        storeTxtBook(name, content)
        val reader = startReader(name).get()
        waitFor { ChapterRepository.curBook?.bookName == name && reader.binding.readView.curPage.textPage.lines.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
        reader.openSearchActivity(query)
        return reader to Robolectric.buildActivity(TextSearchActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
    }

    @Test
    fun replaceChangesEveryMatchInTheBookAndTheReaderShowsIt() {
        // 雾气 occurs twenty times in chapter one and three times in chapter two, which gives the 23
        // hits waited for.
        val book = "第一章 晨雾\n" + "雾气散去，小镇醒来。".repeat(20) + "\n第二章 来信\n" + "信里说：雾气散去时，老地方见。".repeat(3)
        val (reader, search) = openSearch("雾中信", book, "雾气")
        waitFor { search.viewModel.searchResultList.size == 23 }

        search.binding.etReplace.setText("晨光与云")
        search.binding.tvReplace.performClick()

        // The replace acts on the whole file text, titles included, so the expected file is the
        // plain string replace of the original.
        val replaced = book.replace("雾气", "晨光与云")
        assertEquals(replaced, File(ChapterRepository.curBook!!.bookUrl).readText())
        assertEquals("替换完成，正在重新搜索...", search.binding.tvSearchCount.text.toString())
        // the chapters are split again from the new text, and the reader shows the current one whole
        val chapter = replaced.substringBefore("第二章")
        waitFor { ChapterRepository.loadingChapters.isEmpty() && ChapterRepository.curTextChapter?.content == chapter }
        assertEquals(chapter, ChapterRepository.curTextChapter?.content)
        assertEquals("第二章 来信", ChapterRepository.chapterList[1].title)
        assertTrue(reader.binding.readView.curPage.textPage.text.startsWith("第一章 晨雾\n晨光与云散去"))
        // The result list is empty at once, before the search that follows the replace has
        // reported.
        assertEquals(0, search.viewModel.searchResultList.size)
        // the search again finds nothing, and the count line says so
        waitFor { search.binding.tvSearchCount.text.toString() == "搜索结果: 0" }
        assertEquals("搜索结果: 0", search.binding.tvSearchCount.text.toString())
    }

    @Test
    fun afterAReplaceASearchHitLeadsToItsChapter() {
        val book = "第一章 晨雾\n" + "雾气散去，小镇醒来。".repeat(20) + "\n第二章 来信\n" + "信里说：雾气散去时，老地方见。".repeat(3)
        val (reader, search) = openSearch("雾后信", book, "雾气")
        waitFor { search.viewModel.searchResultList.size == 23 }
        val chapters = ChapterRepository.chapterList
        search.binding.etReplace.setText("雾")
        search.binding.tvReplace.performClick()
        // A different chapterList instance shows that the chapters were split again after the
        // replace; the wait also needs loading to be over.
        waitFor { ChapterRepository.chapterList !== chapters && ChapterRepository.loadingChapters.isEmpty() }

        search.searchView.setQuery("老地方", true)
        waitFor { search.viewModel.searchResultList.size == 3 }
        assertEquals(List(3) { "第二章 来信" }, search.viewModel.searchResultList.map { it.chapterTitle })
        search.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        search.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The search result is handed to the reader by hand, because the two screens are driven
        // separately here.
        shadowOf(reader).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val content = reader.binding.readView.curPage.binding.contentTextView
        waitFor { content.selectedText.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
        assertEquals("第二章 来信", ChapterRepository.curTextChapter!!.title)
        assertEquals("老地方", content.selectedText)
        // The selection must start at the first 老地方 in the current chapter's content, which shows
        // the hit was mapped onto the text of the re-split chapter.
        assertEquals(ChapterRepository.curTextChapter!!.content.indexOf("老地方"), content.selectedStartPosition)
    }

    @Test
    fun aRegexSearchForAnUnfinishedPatternListsItsPlainTextHits() {
        // As a regular expression, 灯笼( has an unclosed group; as plain text it occurs three times.
        val (_, search) = openSearch("灯笼夜", "第一章 灯会\n" + "街上挂满了灯笼(红的)，".repeat(3), "灯笼(")
        waitFor { search.viewModel.searchResultList.size == 3 }
        // the more menu's first row turns regular expressions on and searches the unfinished pattern again
        ItemClickHandler(4, search, Ref.ObjectRef<QMUIPopup>()).onItemClick(null, null, 0, 0)
        waitFor { search.viewModel.searchResultList.size == 3 }
        assertTrue(search.isRegex)
        assertFalse(search.isFinishing)
        assertEquals(List(3) { "灯笼(" }, search.viewModel.searchResultList.map { it.query })
        assertEquals("搜索结果: 3", search.binding.tvSearchCount.text.toString())
    }

    @Test
    fun replaceWithoutAQueryOrInABookThatIsNotTxtChangesNothing() {
        // With an empty query, replace refuses with a message and the book file keeps its text.
        val (_, search) = openSearch("空查询", text, "")
        val txt = File(ChapterRepository.curBook!!.bookUrl)
        search.binding.etReplace.setText("X")
        search.binding.tvReplace.performClick()
        assertEquals("请先输入搜索内容", search.binding.tvSearchCount.text.toString())
        assertEquals(text, txt.readText())

        // A book whose type is epub: replace refuses it with its own message, and neither the epub
        // file nor the txt file changes.
        val epub = File(FileUtils.getDirPath("books"), "雾港.epub").apply { writeText("not a txt") }
        appDb.bookDao.insert(Book().apply { bookName = "雾港书"; bookUrl = epub.absolutePath; bookType = "epub" })
        // The search screen is started directly with the bookName and searchWord extras instead of
        // going through the reader.
        val other = Robolectric.buildActivity(
            TextSearchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TextSearchActivity::class.java).putExtra("bookName", "雾港书").putExtra("searchWord", "雾气")
        ).setup().get()
        // The query shows in the search view once the screen has read its extras and loaded the
        // book.
        waitFor { other.searchView.query.isNotEmpty() }
        other.binding.etReplace.setText("X")
        other.binding.tvReplace.performClick()
        assertEquals("替换只支持TXT文件", other.binding.tvSearchCount.text.toString())
        assertEquals("not a txt", epub.readText())
        assertEquals(text, txt.readText())
    }
}
