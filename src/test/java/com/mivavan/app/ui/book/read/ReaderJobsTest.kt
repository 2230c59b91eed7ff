/*
 * Exercises reader work outside page drawing through a live ReadBookActivity: reading-time records
 * on pause, stored progress, load failures, a reused book name, search hits across pages, the
 * full-text editor's saves, scroll-mode drags, and the selection after a save. Most tests call
 * open, which stores a two-chapter text, starts the reader through the shared controller, and
 * waits until chapter one shows and ChapterRepository has no chapters loading. controller is
 * lateinit and set by start, so lifecycle calls such as pause or destroy work only after a start.
 * Tests that change ReadBookConfig.pageAnim set it back to 0 and call updateStyle in a finally
 * block, so later tests start in page mode.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import app.pagedirection.PageDirection
import com.google.gson.Gson
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.data.entities.Chapter
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.chapter.ChapterEditActivity
import com.mivavan.app.ui.book.chapter.ChapterMenuListener
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.ui.book.searchContent.SearchResultItem
import com.mivavan.app.ui.book.searchContent.TextSearchActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import util.CloseUtils

/** The reader's jobs that run beside the pages: reading time, progress, failures, search hits, full-text save, scrolling, selection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderJobsTest {

    /**
     * Chapter one repeats its sentence 80 times so that it spans several pages, which the scroll
     * test needs to reach page index 2. Each of chapter two's 20 sentences contains 老地方 once,
     * which gives the search test its 20 hits.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(80) +
        "\n第二章 来信\n" + "信里只有一句话：今晚十点，老地方见。".repeat(20)

    /**
     * Holds the reader's lifecycle so tests can pause, resume or destroy it; it is replaced on
     * every start.
     */
    private lateinit var controller: ActivityController<ReadBookActivity>

    /** Runs the main looper until [done] holds, giving the background loads and the page turns time to finish. */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * A null content is passed on to storeTxtBook; the failure test uses it to open a book without
     * its file.
     */
    private fun store(name: String, content: String? = text): File = storeTxtBook(name, content)

    private fun start(name: String): ReadBookActivity {
        controller = startReader(name)
        return controller.get()
    }

    /** Stores the book [name] and opens it in the reader, its neighbouring chapters loaded. */
    private fun open(name: String): ReadBookActivity {
        store(name)
        return start(name).also { activity ->
            waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }
        }
    }

    /**
     * Each test method gets a fresh instance, so controller always belongs to the reader started
     * in the same test.
     */
    @Test
    fun aPausedReaderAddsTheTimeReadToTheHoursRecord() {
        open("计时")
        val uuid = ChapterRepository.curBook!!.uuid
        // the reader was shown a minute ago
        ChapterRepository.readStartTime -= 60_000
        controller.pause()
        // getTotalReadTime is null until a record exists, so the wait ends once the pause has
        // written one.
        waitFor { runBlocking { appDb.hourlyReadRecordDao.getTotalReadTime(uuid) } != null }

        val seconds = runBlocking { appDb.hourlyReadRecordDao.getTotalReadTime(uuid) }!!
        assertTrue("$seconds", seconds >= 60)
        // the clock started again at the pause: a resume and a quick pause add nothing
        controller.resume().pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(seconds, runBlocking { appDb.hourlyReadRecordDao.getTotalReadTime(uuid) })
    }

    @Test
    fun theNextChapterStoresTheProgressWithTheLastReadTime() {
        val activity = open("最近")
        activity.binding.readMenu.binding.tvNext.performClick()
        waitFor { appDb.bookDao.getBookByName("最近")!!.lastReadTime > 0 }

        val book = appDb.bookDao.getBookByName("最近")!!
        assertTrue(book.lastReadTime > 0)
        // chapterIndex is zero-based, so 1 is the second chapter that tvNext moved to.
        assertEquals(1, book.chapterIndex)
    }

    @Test
    fun aBookWhoseFileIsGoneShowsItsFailure() {
        // the book's file is read from its folder: with the file gone, the folder
        store("失书", null)
        // The reader is started without open's wait, since its first chapter never shows.
        val activity = start("失书")
        val page = { activity.binding.readView.curPage.textPage.text }
        waitFor { page().startsWith("出错了") }
        // The page shows the error's own message, which ends with the book's path and the I/O
        // error text "(Is a directory)".
        assertTrue(page(), page().startsWith("出错了，") && page().endsWith("books/失书 (Is a directory)"))

        // read before (its chapters stored), its file gone: the chapter's load fails onto its page
        store("旧书", null)
        val uuid = appDb.bookDao.getBookByName("旧书")!!.uuid
        // A serialized chapter list stored under the book's uuid gives the reader a first chapter
        // without splitting the file, so the failure happens when that chapter's text is loaded.
        appDb.chapterDao.insertOrUpdate(Chapter(uuid, Gson().toJson(listOf(BookChapter(bookUuid = uuid, title = "第一章", index = 0, start = 0, end = 10)))))
        val again = start("旧书")
        waitFor { ChapterRepository.curTextChapter != null && ChapterRepository.loadingChapters.isEmpty() }
        // The failed load becomes the chapter's single page with the text 加载失败, first in
        // ChapterRepository and then, after the wait below, on the shown page.
        assertEquals("加载失败", ChapterRepository.curTextChapter!!.pages.single().text)
        waitFor { again.binding.readView.curPage.textPage.text == "加载失败" }
        assertEquals("加载失败", again.binding.readView.curPage.textPage.text)
    }

    @Test
    fun aBookStoredUnderADeletedBooksNameOpensWithItsOwnText() {
        open("同名书")
        // The first reader is taken through its whole teardown so that it holds nothing of the old
        // book when the name is reused.
        controller.pause().stop().destroy()
        CloseUtils.recycle(appDb.bookDao.getBookByName("同名书")!!)
        store("同名书", "第一章 新书\n" + "另一个故事从这里开始。".repeat(40))
        val activity = start("同名书")
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第一章 新书") && ChapterRepository.loadingChapters.isEmpty() }
        val page = activity.binding.readView.curPage.textPage.text
        // The page must start with the new book's title and first sentence, with nothing of the
        // old text showing before them.
        assertTrue(page, page.startsWith("第一章 新书\n另一个故事从这里开始。"))
    }

    @Test
    fun aSearchHitIsSelectedOnThePageTurnedTo() {
        val reader = open("寻信")
        reader.openSearchActivity("老地方")
        val started = shadowOf(reader).nextStartedActivity
        val search = Robolectric.buildActivity(TextSearchActivity::class.java, started).setup().get()
        // Chapter two has 20 sentences, each with 老地方 once, and chapter one has none, so the wait
        // ends when every hit is listed.
        waitFor { search.viewModel.searchResultList.size == 20 }
        search.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        // Position 1 is the second hit, so the reader turns to the second 老地方, not the first.
        search.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(reader).receiveResult(started, Activity.RESULT_OK, shadowOf(search).resultIntent)

        val content = reader.binding.readView.curPage.binding.contentTextView
        waitFor { content.selectedText.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
        assertEquals("老地方", content.selectedText)
        val chapter = ChapterRepository.curTextChapter!!.content
        // The selection starts at the second occurrence of the query in the chapter's content,
        // found by searching from just after the first.
        assertEquals(chapter.indexOf("老地方", chapter.indexOf("老地方") + 1), content.selectedStartPosition)
        assertTrue(reader.binding.readView.isTextSelected)
    }

    @Test
    fun aSearchHitAcrossAPageEndIsSelectedWhole() {
        val reader = open("跨页")
        val readView = reader.binding.readView
        val content = readView.curPage.binding.contentTextView
        val chapter = ChapterRepository.curTextChapter!!
        // two characters on the first page's last line, one on the next page's first line
        val pageEnd = chapter.getPage(1)!!.chapterPosition
        // Takes two characters before that offset and one after it; for example, with pageEnd at
        // 500 the query is content[498, 501).
        val query = chapter.content.substring(pageEnd - 2, pageEnd + 1)
        reader.viewModel.searchQuery = query
        // Counts the query's occurrences before the hit, since split yields one more part than
        // there are matches; two earlier matches give three parts and so an index of 2.
        val item = SearchResultItem(query, 0, indexWithinChapter = chapter.content.substring(0, pageEnd - 2).split(query).size - 1)
        try {
            for (anim in listOf(0, 3)) {
                ReadBookConfig.pageAnim = anim
                readView.updateStyle()
                // Clears the previous iteration's selection, so the selection awaited below comes
                // from this jump alone.
                content.cancelSelect()
                assertEquals("", content.selectedText)
                reader.skipToSearch(item)
                waitFor { content.selectedText.isNotEmpty() && ChapterRepository.loadingChapters.isEmpty() }
                assertEquals(query, content.selectedText)
                val top = content.handles.offset() + ChapterPageProvider.paddingTop
                // The start handle sits under the first page's last line, where the hit begins.
                assertEquals(top + content.textPage.lines.last().lineBottom, reader.binding.cursorLeft.translationY, 1f)
                // the end handle: in page mode the next page doesn't show; in 上下滚动 it follows this page's text
                if (anim == 0) assertEquals(View.INVISIBLE, reader.binding.cursorRight.visibility)
                else assertEquals(top + content.textPage.height + readView.nextPage.textPage.lines[0].lineBottom, reader.binding.cursorRight.translationY, 1f)
            }
        } finally {
            ReadBookConfig.pageAnim = 0
            readView.updateStyle()
        }
    }

    @Test
    fun theFullTextEditorsSaveWritesExactlyTheEditedBook() {
        val reader = open("全文")
        // The 编辑 menu item starts the editor, and it is built from that intent so it receives the
        // reader's extras.
        val editor = Robolectric.buildActivity(ChapterEditActivity::class.java, reader.also { it.onMenuItemClick("编辑") }
            .let { shadowOf(it).nextStartedActivity }).setup().get()
        // Item 0 of the batch menu puts the whole book's text into the editor, as the next
        // assertion checks.
        ChapterMenuListener(editor, ChapterMenuListener.MENU_BATCH_PROCESS).onItemClick(null, null, 0, 0)
        assertEquals(text, editor.binding.editor.text.toString())
        // One edit renames chapter two's title and the other changes the body, so the saved file
        // and the reloaded chapter list can both be checked.
        val edited = text.replace("第二章 来信", "第二章 回信").replace("石板路", "青石路")
        editor.binding.editor.setText(edited)
        editor.onBottomMenuClick("保存")
        // The save finishes the editor before the reader reloads, so the wait also requires
        // chapter two's new title in the chapter list.
        waitFor { editor.isFinishing && ChapterRepository.chapterList.getOrNull(1)?.title == "第二章 回信" }

        // The file on disk must equal the edited text exactly, with nothing added or dropped
        // around it.
        assertEquals(edited, File(ChapterRepository.curBook!!.bookUrl).readText())
        assertEquals("全文已保存，正在重新加载章节...", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        // The reader reloads after the save, so the shown page changes to the edited body only
        // later.
        waitFor { reader.binding.readView.curPage.textPage.text.contains("青石路") }
        assertTrue(reader.binding.readView.curPage.textPage.text.startsWith("第一章 晨雾\n清晨的雾气"))
    }

    @Test
    fun aBatchItemInTheFullTextEditorSavesTheWholeBookOnce() {
        val reader = open("批量")
        val editor = Robolectric.buildActivity(ChapterEditActivity::class.java, reader.also { it.onMenuItemClick("编辑") }
            .let { shadowOf(it).nextStartedActivity }).setup().get()
        ChapterMenuListener(editor, ChapterMenuListener.MENU_BATCH_PROCESS).onItemClick(null, null, 0, 0)
        // 段落间加入空行 on the whole book
        ChapterMenuListener(editor, ChapterMenuListener.MENU_BATCH_PROCESS).onItemClick(null, null, 8, 0)
        waitFor { editor.isFinishing }
        // The expected file keeps only non-blank lines and joins them with one empty line each;
        // for example, "a\nb" becomes "a\n\nb".
        assertEquals(text.lines().filter { it.isNotBlank() }.joinToString("\n\n"), File(ChapterRepository.curBook!!.bookUrl).readText())
    }

    @Test
    fun replaceAllInTheFullTextEditorSavesTheWholeBook() {
        val reader = open("全替")
        val editor = Robolectric.buildActivity(ChapterEditActivity::class.java, reader.also { it.onMenuItemClick("编辑") }
            .let { shadowOf(it).nextStartedActivity }).setup().get()
        ChapterMenuListener(editor, ChapterMenuListener.MENU_BATCH_PROCESS).onItemClick(null, null, 0, 0)
        editor.onBottomMenuClick("替换")
        // The last argument is passed as true here, and the whole file must then show the
        // replacement everywhere.
        editor.replaceText("石板路", "青石路", true)
        waitFor { editor.isFinishing }
        assertEquals(text.replace("石板路", "青石路"), File(ChapterRepository.curBook!!.bookUrl).readText())
    }

    @Test
    fun splittingALongLineKeepsAQuoteLeftOpenAtItsEnd() {
        // The line opens a quote it never closes, followed by ten copies of a sentence, long
        // enough to be split.
        val line = "他说：“" + "今天的雾很大，路上要小心。".repeat(10)
        // With the inserted newlines removed, the result equals the input, so splitting only adds
        // line breaks and never drops or moves characters.
        assertEquals(line, ChapterEditActivity.splitLongParagraphs(line).replace("\n", ""))
    }

    @Test
    fun aScrollDragThatTurnsBackKeepsItsPageOnTheLift() {
        val activity = open("滚回")
        val readView = activity.binding.readView
        ReadBookConfig.pageAnim = 3
        try {
            readView.updateStyle()
            // Two turns from page 0 should reach page index 2, which the wait below confirms
            // before the drag.
            repeat(2) { readView.turnPage(PageDirection.NEXT) }
            waitFor { readView.curPage.textPage.index == 2 }
            fun touch(action: Int, y: Int) =
                readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y.toFloat(), 0).apply { setLocation(100f, y.toFloat()) })
            // a drag down from the page's top shows the previous page's end, which the lift keeps
            val endY = (readView.height * 0.9f).toInt()
            // The drag starts 60 px above endY and moves down in 10 px steps: six moves from
            // endY−50 to endY.
            touch(MotionEvent.ACTION_DOWN, endY - 60)
            for (y in endY - 50..endY step 10) touch(MotionEvent.ACTION_MOVE, y)
            // During the drag the previous page has become the current one, index 1.
            assertEquals(1, readView.curPage.textPage.index)
            touch(MotionEvent.ACTION_UP, endY)
            waitFor { ChapterRepository.loadingChapters.isEmpty() }
            // After the lift and any chapter load, the page is still index 1, so lifting did not
            // snap back to page 2.
            assertEquals(1, readView.curPage.textPage.index)
        } finally {
            ReadBookConfig.pageAnim = 0
            readView.updateStyle()
        }
    }

    /** Long-presses the page's second line at its third column, drags to its sixth and lets go: the popup shows. */
    private fun select(activity: ReadBookActivity) {
        val content = activity.binding.readView.curPage.binding.contentTextView
        val line = content.textPage.lines[1]
        val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        fun x(column: Int) = content.left + ChapterPageProvider.paddingLeft + (line.columns[column].start + line.columns[column].end) / 2
        val time = SystemClock.uptimeMillis()
        val readView = activity.binding.readView
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x(2), y, 0))
        // Advancing the clock past the long-press timeout fires the long press that starts the
        // selection at column 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_MOVE, x(5), y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x(5), y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Columns 2 to 5 are the characters substring(2, 6) of the line, so the popup has the
        // dragged text selected.
        assertEquals(line.text.substring(2, 6), content.selectedText)
    }

    /**
     * Finds the first TextView, depth-first, whose whole text equals text, or null if there is
     * none.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    @Test
    fun aSavedNoteOrBookmarkLeavesNoSelection() {
        val activity = open("留痕")
        val content = activity.binding.readView.curPage.binding.contentTextView
        // Runs the same selection with each popup entry, so both 笔记 and 书签 are checked for the
        // cleared state.
        for (entry in listOf("笔记", "书签")) {
            select(activity)
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find(entry)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // 保存笔记 reloads the chapters (upConfig)
            waitFor { ChapterRepository.loadingChapters.isEmpty() && content.textPage.lines.isNotEmpty() }
            // Each assertion is labelled with the entry, so a failure shows which save left the
            // selection behind.
            assertEquals(entry, "", content.selectedText)
            assertFalse(entry, activity.binding.readView.isTextSelected)
            assertEquals(entry, View.INVISIBLE, activity.binding.cursorLeft.visibility)
            assertEquals(entry, View.INVISIBLE, activity.binding.cursorRight.visibility)
        }
        // Only one row is in bookNoteDao for this book after both saves, so the 书签 save added none
        // there.
        assertEquals(1, appDb.bookNoteDao.getBookNotesByBookUuid(ChapterRepository.curBook!!.uuid).size)
    }
}
