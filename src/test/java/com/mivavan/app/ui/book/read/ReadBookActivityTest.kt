/*
 * Runs the reader on books stored on disk, with native graphics so text is really measured and
 * drawn. Most tests call open, which stores a .txt through storeTxtBook, starts ReadBookActivity
 * via startReader and waits until the first page shows chapter one with no chapter loads pending.
 * Steps then act through the read view, menu items or touch events, and poll with waitFor, which
 * draws the screen each round so page-turn animations advance. ChapterRepository and
 * ReadBookConfig are shared static state, so tests that change autoReadSpeed, pageAnim or
 * contentFont set them back before they end.
 */
package com.mivavan.app.ui.book.read

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.pagedirection.PageDirection
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.help.config.ReadBookConfig
import java.time.Duration
import com.mivavan.app.R
import com.mivavan.app.ui.book.read.config.ChannelConfigDialog
import com.mivavan.app.ui.metadata.BookMetadataActivity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.text.TextPaint
import android.view.MotionEvent
import com.mivavan.app.service.TTSReadAloudService
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.read.config.AutoReadDialog
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.ui.book.tts.ListenActivity
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.drawToBitmap
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.chapter.ChapterEditActivity
import com.mivavan.app.ui.book.chapter.ChapterMenuListener
import org.junit.Assert.assertFalse
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadBookActivityTest {

    /**
     * Two chapter headings; the first chapter repeats its sentence 40 times, long enough that the
     * second page still lies in chapter one, and the second repeats its sentence 20 times.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40) +
        "\n第二章 来信\n" + "信里只有一句话：今晚十点，老地方见。".repeat(20)

    /** The reader's screen, drawn after each step as the display would, so that page turns run their frames. */
    private var screen: View? = null

    /** Runs the main looper for [millis] ms and draws the screen once. */
    private fun frame(millis: Long = 25): Bitmap? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Drawing into a fresh ARGB bitmap runs the views' draw passes, which the page animations
        // step in; it returns null until screen is set.
        return screen?.let { view -> Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
    }

    /** Runs the main looper until [done] holds, giving the background loads and the page turns time to finish. */
    private fun waitFor(done: () -> Boolean) {
        // At most 600 rounds of a 25 ms looper step plus a 25 ms sleep; it returns silently when
        // done never holds.
        repeat(600) {
            frame()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Stores the book [name] as the app imports it (its file in books/<name>/) and opens it in the reader. */
    private fun open(name: String, content: String = text): ReadBookActivity {
        storeTxtBook(name, content)
        val activity = startReader(name).get()
        screen = activity.window.decorView
        // the first page may show before the neighbouring chapters are loaded; wait for those too
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }
        return activity
    }

    @Test
    fun opensATxtBookShowsItsTextAndTurnsThePage() {
        val activity = open("晨雾")
        val readView = activity.binding.readView

        val first = readView.curPage.textPage
        assertTrue(first.text, first.text.startsWith("第一章 晨雾\n清晨的雾气"))
        assertEquals(0, first.index)

        readView.turnPage(PageDirection.NEXT)
        waitFor { readView.curPage.textPage.index == 1 }

        val second = readView.curPage.textPage
        assertEquals(1, second.index)
        // Pages are contiguous: the second page starts where the first one's characters end.
        assertEquals(first.chapterPosition + first.charSize, second.chapterPosition)
        // The second page may begin mid-sentence, so either its start or a later phrase is
        // accepted.
        assertTrue(second.text.startsWith("雾气") || second.text.contains("石板路"))
    }

    @Test
    fun theMenusNextChapterButtonStaysOnTheNextChapter() {
        val activity = open("来信")
        activity.binding.readMenu.binding.tvNext.performClick()
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第二章") }
        // Extra looper passes after the chapter shows would reveal a later jump back, which the
        // index check then catches.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

        assertEquals(1, ChapterRepository.curChapterIndex)
        assertTrue(activity.binding.readView.curPage.textPage.text.startsWith("第二章 来信"))
    }

    @Test
    fun aFunctionPickedInTheBottomBarsFunctionDialogRuns() {
        val activity = open("雾中信")
        val bar = activity.binding.readMenu.binding.llToolbarHolder
        (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .single { (it.getChildAt(1) as TextView).text == "功能" }.performClick()
        // Runs the pending fragment transaction so the dialog is added before it is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChannelConfigDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            measure(1080, 1920)
            layout(0, 0, 1080, 1920)
        }

        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_tag_name).text == "详情" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookMetadataActivity::class.java.name, started.component!!.className)
        // The metadata screen is expected to receive the current book's uuid as extra_book_id.
        assertEquals(ChapterRepository.curBook!!.uuid, started.getStringExtra("extra_book_id"))
    }

    @Test
    fun autoReadTurnsThePageAfterTheSetSecondsPerPage() {
        // A speed of 2, two seconds per page by the test's name; 80 rounds of 50 ms looper time
        // plus a 50 ms sleep leave several seconds for one turn.
        ReadBookConfig.autoReadSpeed = 2
        val activity = open("晨钟")
        activity.onMenuItemClick("自动")
        // the auto-read loop waits 50 ms on the main clock and measures the real time between steps
        repeat(80) {
            // return@repeat only ends the current round; once index 1 is reached the remaining
            // rounds do nothing.
            if (activity.binding.readView.curPage.textPage.index == 1) return@repeat
            frame(50)
            Thread.sleep(50)
        }
        activity.stopAutoPage()
        // The speed lives in shared config, so it is set back to 10, the value the other auto-read
        // test also restores.
        ReadBookConfig.autoReadSpeed = 10
        waitFor { ChapterRepository.loadingChapters.isEmpty() }

        assertEquals(1, activity.binding.readView.curPage.textPage.index)
    }

    @Test
    fun anEpubOpensWithOneChapterPerSpineDocument() {
        // The EPUB is built by hand: container.xml points at content.opf, whose spine lists two
        // XHTML files with one h1 each, and one chapter titled by its h1 is expected per spine
        // item.
        val folder = File(FileUtils.getDirPath("books"), "山门").apply { mkdirs() }
        val file = File(folder, "山门.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(path: String, text: String) { zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()); zip.closeEntry() }
            put("META-INF/container.xml", """<container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>""")
            put("OEBPS/content.opf", """<package><manifest><item id="a" href="a.xhtml"/><item id="b" href="b.xhtml"/></manifest>
                <spine><itemref idref="a"/><itemref idref="b"/></spine></package>""")
            put("OEBPS/a.xhtml", "<html><body><h1>第1章 山门</h1><p>山下的村子。</p></body></html>")
            put("OEBPS/b.xhtml", "<html><body><h1>第2章 下山</h1><p>他走下山。</p></body></html>")
        }
        // The book row is inserted directly with the absolute path as bookUrl, and the reader is
        // then opened by the bookName extra rather than through open.
        appDb.bookDao.insert(Book().apply { bookName = "山门"; bookUrl = file.absolutePath; bookType = "epub"; totalSize = file.length() })

        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ReadBookActivity::class.java, Intent(context, ReadBookActivity::class.java).putExtra("bookName", "山门")
        ).setup().get()
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第1章") }

        assertEquals(listOf("第1章 山门", "第2章 下山"), ChapterRepository.chapterList.map { it.title })
    }

    @Test
    fun aFontPickedInTheFontManagerDrawsThePage() {
        val font = File(FileUtils.getDirPath("fonts")!!, "Barlow.ttf")
        // A font bundled in the assets is copied into the fonts folder so the font manager lists
        // it.
        RuntimeEnvironment.getApplication().assets.open("font/Barlow-Regular.ttf").use { input -> font.outputStream().use { input.copyTo(it) } }
        open("字帖")
        val manager = Robolectric.buildActivity(FontManagerActivity::class.java).setup().get()
        waitFor { manager.adapter.items.any { it.fileName == "Barlow.ttf" } }
        val list = manager.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        // The adapter row is found by file name; -1 would make the holder lookup null and the !!
        // throw.
        val row = manager.adapter.items.indexOfFirst { it.fileName == "Barlow.ttf" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.ll_container).performClick()
        // the font manager tells the reader ("upConfig") before it shows its toast
        waitFor { ShadowToast.getTextOfLatestToast() == "已设置: Barlow" }

        // the page's paint measures text as the font does, not as the default font
        val paint = ChapterPageProvider.contentPaint
        val sample = "Wavy Barlow text"
        // Measured widths must match a paint using the file's typeface to within 0.01 and differ
        // from the default typeface's width by more than that.
        assertEquals(TextPaint(paint).apply { typeface = Typeface.createFromFile(font) }.measureText(sample), paint.measureText(sample), 0.01f)
        assertNotEquals(TextPaint(paint).apply { typeface = Typeface.DEFAULT }.measureText(sample), paint.measureText(sample), 0.01f)
        // contentFont lives in shared config, so it is reset before the test ends.
        ReadBookConfig.shareConfig.contentFont = ""
    }

    @Test
    fun listenReadsTheReadersPageAloud() {
        val activity = open("夜读")
        // Turning to the second page first means the spoken text must come from that page, not
        // from the start of the chapter.
        activity.binding.readView.turnPage(PageDirection.NEXT)
        waitFor { activity.binding.readView.curPage.textPage.index == 1 }
        val page = activity.binding.readView.curPage.textPage
        activity.onMenuItemClick("听书")

        // ListenActivity is built from the intent the reader started; the service start it
        // requests is taken from the shadow application and run by hand, since Robolectric starts
        // no services itself.
        val listen = Robolectric.buildActivity(ListenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val play = shadowOf(listen.application).nextStartedService
        val service = Robolectric.buildService(TTSReadAloudService::class.java, play).create().startCommand(0, 1)
        // the device's speech engine reports ready
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)

        // The first utterance is expected to be the page's first non-blank line.
        assertEquals(page.text.split("\n").first { it.isNotBlank() }, shadowOf(engine).spokenTextList.first())
        service.destroy()
        listen.finish()
    }

    @Test
    fun theNoteButtonStoresTheSelectedTextAsANote() {
        val activity = open("札记")
        activity.binding.readView.curPage.binding.contentTextView.apply { selectStart(0, 1, 0, true, false); selectEnd(0, 1, 3, true, false) }
        activity.onMenuItemClick("笔记")
        val uuid = ChapterRepository.curBook!!.uuid
        waitFor { appDb.bookNoteDao.getBookNotesByBookUuid(uuid).isNotEmpty() }
        val note = appDb.bookNoteDao.getBookNotesByBookUuid(uuid).single()
        assertEquals(4, note.selectedTextContent.length)

        // saving a stored note again changes its row
        activity.showNoteEditor(note.copy(content = "改过"))
        waitFor { appDb.bookNoteDao.getBookNoteById(note.id)!!.content == "改过" }
        assertEquals(listOf("改过"), appDb.bookNoteDao.getBookNotesByBookUuid(uuid).map { it.content })
    }

    @Test
    fun theMenusNoteWithNothingSelectedStoresATypedNoteForThePage() {
        val activity = open("页记")
        activity.binding.readView.turnPage(PageDirection.NEXT)
        waitFor { activity.binding.readView.curPage.textPage.index == 1 }
        // Taken after the turn, so the typed note's chapterLocation must match where the second
        // page starts.
        val position = activity.binding.readView.curPage.textPage.chapterPosition
        activity.onMenuItemClick("笔记")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BookmarkDialog>().single().requireView()
        dialog.findViewById<TextView>(R.id.edit_content).text = "雾散了再读"
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()

        val uuid = ChapterRepository.curBook!!.uuid
        waitFor { appDb.bookNoteDao.getBookNotesByBookUuid(uuid).isNotEmpty() }
        val note = appDb.bookNoteDao.getBookNotesByBookUuid(uuid).single()
        assertEquals("雾散了再读", note.userInputContent)
        assertEquals(position, note.chapterLocation)
    }

    @Test
    fun aTapWhileAutoReadingShowsTheAutoReadDialogThatStoresTheSpeed() {
        val activity = open("慢读")
        activity.onMenuItemClick("自动")
        val readView = activity.binding.readView
        // A tap at the centre of the read view, pressed at 0 ms and released at 10 ms.
        val x = readView.width / 2f
        val y = readView.height / 2f
        readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        activity.supportFragmentManager.executePendingTransactions()

        val dialog = activity.supportFragmentManager.findFragmentByTag("AutoReadDialog") as AutoReadDialog
        val bar = dialog.binding.seekSpeed
        bar.progress = 30
        // Setting progress from code doesn't end a touch, so the listener's stop callback is
        // called by hand, after which the speed is expected in the config.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(30, ReadBookConfig.autoReadSpeed)
        activity.stopAutoPage()
        ReadBookConfig.autoReadSpeed = 10
    }

    /** Opens the chapter editor the way the reader's 编辑 button starts it. */
    private fun openEditor(activity: ReadBookActivity) =
        Robolectric.buildActivity(ChapterEditActivity::class.java, activity.also { it.onMenuItemClick("编辑") }
            .let { shadowOf(it).nextStartedActivity }).setup()

    @Test
    fun aTurnUnderEachPageAnimationDrawsTheNewPage() {
        val activity = open("翻页")
        val readView = activity.binding.readView
        val decor = activity.window.decorView
        fun touch(action: Int, x: Float, y: Float) =
            readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0).apply { setLocation(x, y) })
        // Each animation turns one page forward from where the last one stopped, so every round
        // expects the index it started with plus one.
        for (anim in 0..4) {
            ReadBookConfig.pageAnim = anim
            // Applies the new pageAnim to the read view before the turn.
            readView.updateStyle()
            val index = readView.curPage.textPage.index
            val before = decor.drawToBitmap()
            val frames = mutableListOf<Bitmap>()
            if (anim == 3) {
                // 上下滚动: dragging the text up by more than a page scrolls it out
                touch(MotionEvent.ACTION_DOWN, 100f, readView.height - 2f)
                // The finger moves up in 20 px steps, farther than a page height in all.
                for (y in readView.height - 2 downTo 2 step 20) touch(MotionEvent.ACTION_MOVE, 100f, y.toFloat())
                touch(MotionEvent.ACTION_UP, 100f, 2f)
            } else {
                // A tap near the right edge, at 90% of the width, is expected to turn forward.
                touch(MotionEvent.ACTION_DOWN, readView.width * 0.9f, 100f)
                touch(MotionEvent.ACTION_UP, readView.width * 0.9f, 100f)
            }
            // Up to 60 frames of 16 ms; frames are collected until the index has changed and no
            // refresh is pending, after which return@repeat skips the remaining rounds.
            repeat(60) {
                if (readView.curPage.textPage.index != index && !readView.pageDelegate.pendingRefresh) return@repeat
                frames += frame(16)!!
            }
            waitFor { ChapterRepository.loadingChapters.isEmpty() }
            assertEquals("pageAnim $anim", index + 1, readView.curPage.textPage.index)
            val after = decor.drawToBitmap()
            assertFalse("pageAnim $anim", after.sameAs(before))
            // The read view must now draw exactly what the current page draws, with no animation
            // left over.
            assertTrue("pageAnim $anim", readView.drawToBitmap().sameAs(readView.curPage.drawToBitmap()))
            // the animated turns draw frames between the old page and the new one
            if (anim in 0..2) assertTrue("pageAnim $anim", frames.any { !it.sameAs(before) && !it.sameAs(after) })
        }
        // Reset so later tests start from animation 0.
        ReadBookConfig.pageAnim = 0
    }

    @Test
    fun theChapterEditorOpensFromTheReaderAndSaves() {
        val activity = open("改稿")
        val editor = openEditor(activity).get()
        editor.binding.editor.setText("第一章 晨雾\n改过的一行。\n")
        editor.onBottomMenuClick("保存")

        // The editor writes into the book's own file: the edited first chapter replaces the old
        // one and the second chapter is kept.
        val saved = File(ChapterRepository.curBook!!.bookUrl).readText()
        assertTrue(saved, saved.startsWith("第一章 晨雾\n改过的一行。\n") && saved.contains("第二章 来信"))
        assertFalse(saved.contains("石板路"))
    }

    @Test
    fun afterTheEditorTheReaderShowsAndSavesTheEditorsChapter() {
        val activity = open("旧信")
        activity.binding.readView.turnPage(PageDirection.NEXT)
        waitFor { activity.binding.readView.curPage.textPage.index == 1 }
        val controller = openEditor(activity)
        // 下一章 moves the editor to chapter two, the chapter the reader is then expected to show.
        controller.get().onBottomMenuClick("下一章")
        controller.get().binding.editor.setText("第二章 来信\n信改了。\n")
        controller.get().onBottomMenuClick("保存")
        controller.get().finish()
        // The editor is finished and its controller run through pause, stop and destroy, as
        // leaving the screen would, before the reader is checked.
        controller.pause().stop().destroy()

        val readView = activity.binding.readView
        waitFor { readView.curPage.textPage.text.contains("信改了") && ChapterRepository.loadingChapters.isEmpty() }
        assertTrue(readView.curPage.textPage.text, readView.curPage.textPage.text.startsWith("第二章 来信\n信改了。"))
        waitFor { appDb.bookDao.getBookByName("旧信")!!.chapterIndex == 1 }
        val book = appDb.bookDao.getBookByName("旧信")!!
        assertEquals(1, book.chapterIndex)
        // The saved position is expected at chapter 1, offset 0, after the editor's chapter is
        // shown.
        assertEquals(0, book.chapterLocation)
    }

    @Test
    fun splittingALongLineWithCornerQuotesInTheEditorSplitsItAtItsSentences() {
        // Each repeat is 20 characters, so the line is 120 long, above the 100-character limit
        // checked below.
        val line = "他说『今晚十点，老地方见。』她点了点头。".repeat(6)
        val activity = open("暗号", "第一章 暗号\n$line\n第二章 见面\n他们见面了。\n")
        val editor = openEditor(activity).get()
        // The batch-process menu is driven directly at item 1, as a click on that row would.
        ChapterMenuListener(editor, ChapterMenuListener.MENU_BATCH_PROCESS).onItemClick(null, null, 1, 1)

        val lines = editor.binding.editor.text.toString().lines()
        // No line may exceed 100 characters, keep a corner quote or contain the word replace, and
        // the long line must break at its sentences with 『』 turned into straight double quotes.
        assertTrue(lines.toString(), lines.none { it.contains("replace") || it.contains("『") || it.length > 100 })
        assertTrue(lines.toString(), lines.any { it.startsWith("他说\"今晚十点，老地方见。\"她点了点头。他说") })
    }

    @Test
    fun aRelayoutWhileTheChapterLoadsEndsWithItsText() {
        val activity = open("重排")
        val readView = activity.binding.readView
        // a load of the chapter whose text is in its slot while its end still waits for the main thread
        ChapterRepository.clearTextChapters()
        ChapterRepository.loadContent(ChapterRepository.curChapterIndex, resetPageOffset = false)
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 15_000
        // Spins on the test thread rather than the looper until the background load fills
        // curTextChapter, so the load's main-thread finishing step is still queued at the
        // relayout; it gives up after 15 s.
        while (ChapterRepository.curTextChapter == null && System.currentTimeMillis() < deadline) Thread.onSpinWait()
        // a new size of the text area clears the chapters and loads them again
        activity.onLayoutDone()
        waitFor { readView.curPage.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }
        assertTrue(readView.curPage.textPage.text, readView.curPage.textPage.text.startsWith("第一章"))
    }

    @Test
    fun aDragInScrollModeShowsTheNextPagesFirstLineBelowTheCurrentPagesLast() {
        val activity = open("滚动")
        val readView = activity.binding.readView
        ReadBookConfig.pageAnim = 3
        readView.updateStyle()
        val page = readView.curPage.textPage
        val next = readView.nextPage.textPage
        val content = readView.curPage.binding.contentTextView
        // A drag of half the visible text height, less than one page, so the same page stays
        // current.
        val drag = ChapterPageProvider.visibleHeight / 2
        fun touch(action: Int, y: Int) =
            readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y.toFloat(), 0).apply { setLocation(100f, y.toFloat()) })
        // The finger starts 10 px above the bottom and moves up in 10 px steps, then lands exactly
        // on startY - drag, which need not be a multiple of 10 away.
        val startY = readView.height - 10
        touch(MotionEvent.ACTION_DOWN, startY)
        for (y in startY - 10 downTo startY - drag step 10) touch(MotionEvent.ACTION_MOVE, y)
        touch(MotionEvent.ACTION_MOVE, startY - drag)
        touch(MotionEvent.ACTION_UP, startY - drag)
        // Reset before the assertions, so a failing check can't leave scroll mode set for later
        // tests.
        ReadBookConfig.pageAnim = 0

        assertEquals(page.index, readView.curPage.textPage.index)
        val bitmap = content.drawToBitmap()
        // True when any pixel in the rows from..to, clamped to the bitmap, is non-transparent.
        fun inked(from: Float, to: Float) = (from.toInt().coerceAtLeast(0) until to.toInt().coerceAtMost(bitmap.height))
            .any { y -> (0 until bitmap.width).any { x -> bitmap.getPixel(x, y) != 0 } }
        // The content is shifted up by the drag; for example, with paddingTop 40 and drag 500, top
        // is -460, the current page's last line lies at -460 + lineTop, and the next page's first
        // line lies page.height lower.
        val top = ChapterPageProvider.paddingTop - drag
        val last = page.lines.last()
        val first = next.lines.first()
        assertTrue(inked(top + last.lineTop, top + last.lineBottom))
        assertTrue(inked(top + page.height + first.lineTop, top + page.height + first.lineBottom))
        // nothing is drawn outside the text area
        assertFalse(inked(0f, ChapterPageProvider.paddingTop.toFloat()))
        assertFalse(inked(ChapterPageProvider.paddingTop + ChapterPageProvider.visibleHeight.toFloat(), bitmap.height.toFloat()))
    }
}
