/*
 * Drives the reader under Robolectric with native graphics to check notes made from a text
 * selection. openWithNote stores a two-chapter text and opens it. It long-presses and drags across
 * the page's second line, saves the selection through 笔记, and waits until the laid-out page
 * carries the note. The tests read the result back in three ways: the rows in appDb.bookNoteDao,
 * the TextColumn bookmarks in ChapterRepository's current chapter or page, and the pixels that
 * fill reads from a drawn bitmap. tap, fill and noteAt all address the second line by column
 * index, so they assume that line keeps the layout it had when the selection was made.
 */
package com.mivavan.app.ui.book.read

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.note.OneBookNotesFragment
import com.mivavan.app.ui.book.read.page.ContentTextView
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.utils.ColorPalette
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A note saved from a selection in an opened book: marked in the page's text, and its popup's actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadNotesTest {

    /**
     * The first line of chapter one is its title, so the page's second line (index 1) starts with
     * the body 清晨的雾气还…; columns 2 to 5 of it are therefore 的雾气还, which the first test expects the
     * note to cover.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40) +
        "\n第二章 来信\n" + "信里只有一句话：今晚十点，老地方见。".repeat(20)

    /**
     * Polls at most 600 times and returns silently when it runs out (about 15 seconds of sleeps),
     * so every caller follows it with an assertion; idle() only runs main-looper tasks already
     * due, and the sleep gives background loads real time.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Resolved through curPage on every access, so after a relayout or page turn it reads whatever
     * page the read view shows now.
     */
    private val ReadBookActivity.content: ContentTextView get() = binding.readView.curPage.binding.contentTextView

    /** The note that column [column] of the page's second line carries; null while the page is loading. */
    private fun ReadBookActivity.noteAt(column: Int): BookNote? = (content.textPage.lines.getOrNull(1)?.columns?.get(column) as? TextColumn)?.bookmark

    /**
     * Throws unless a book is open, so it is only usable after openWithNote has started the
     * reader.
     */
    private val uuid get() = ChapterRepository.curBook!!.uuid

    /**
     * Opens the book [name], long-presses its second line at column 2, drags to column 5, saves the
     * selection with the popup's 笔记 and waits until the page laid out again carries the note.
     */
    private fun openWithNote(name: String): ReadBookActivity {
        storeTxtBook(name, text)
        val activity = startReader(name).get()
        // Waiting for chapter one's text and an empty loadingChapters makes sure lines[1] below
        // reads a finished layout, not a loading page.
        waitFor { activity.content.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }

        val line = activity.content.textPage.lines[1]
        // Coordinates are in the read view's frame: the content view's offset, plus the provider's
        // padding, plus the line's vertical middle; column start and end are measured inside the
        // padded text area.
        val y = activity.content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        fun x(column: Int) = activity.content.left + ChapterPageProvider.paddingLeft + (line.columns[column].start + line.columns[column].end) / 2
        // All three events share this downTime so the read view treats them as one gesture.
        val time = SystemClock.uptimeMillis()
        val readView = activity.binding.readView
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x(2), y, 0))
        // Advancing the looper clock past the long-press timeout lets the pending long-press
        // callback run, which starts the selection at column 2 before the move extends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_MOVE, x(5), y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x(5), y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The selection popup is the latest PopupWindow; its view whose text is exactly 笔记 is
        // clicked, and the !! fails the test if the popup has no such entry.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find("笔记")!!.performClick()
        // Column 3 lies inside the selected columns 2 to 5, so its bookmark shows the saved note
        // once the chapter is laid out again.
        waitFor { activity.noteAt(3) != null && ChapterRepository.loadingChapters.isEmpty() }
        return activity
    }

    /**
     * Depth-first over the view tree, returning the first TextView whose whole text equals text; a
     * view that is neither a matching TextView nor a ViewGroup yields null.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** Taps column [column] of the page's second line and returns the content of the popup shown last. */
    private fun ReadBookActivity.tap(column: Int): View {
        val line = content.textPage.lines[1]
        val x = content.left + ChapterPageProvider.paddingLeft + (line.columns[column].start + line.columns[column].end) / 2
        val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        // A down and an up at the same point 10 ms apart make a tap rather than a long press, so
        // the read view opens the note's popup instead of starting a selection.
        binding.readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        binding.readView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        // Returns whatever popup was shown last without checking that this tap opened it, so
        // callers rely on the tapped column carrying a note.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    /** The colour that most pixels of column [column] of the page's second line have as the page draws it. */
    private fun ReadBookActivity.fill(column: Int): Int {
        // drawToBitmap renders only the content view, so the pixel coordinates below use the
        // padding and line offsets without the view's left and top.
        val bitmap = content.drawToBitmap()
        val line = content.textPage.lines[1]
        // The cell is shrunk by one pixel on each side, so edge pixels shared with neighbouring
        // columns or lines stay out of the count.
        val left = ChapterPageProvider.paddingLeft + line.columns[column].start.toInt() + 1
        val right = ChapterPageProvider.paddingLeft + line.columns[column].end.toInt() - 1
        val top = ChapterPageProvider.paddingTop + line.lineTop.toInt() + 1
        val bottom = ChapterPageProvider.paddingTop + line.lineBottom.toInt() - 1
        // Glyph strokes cover fewer pixels than the background behind them, so the most common
        // pixel is the cell's mark fill, or 0 where nothing is drawn behind the text.
        return (left until right).flatMap { x -> (top until bottom).map { y -> bitmap.getPixel(x, y) } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
    }

    /** [color] as a filled note mark draws it over the transparent text view: a third opaque. */
    private fun assertFilledWith(color: Int, actual: Int) {
        // Keeps the colour's RGB and sets its alpha to 0x55 (85 of 255); for example, 0xFFFF0000
        // becomes 0x55FF0000.
        val expected = color and 0x00FFFFFF or 0x55000000
        val channels = listOf(Color::alpha, Color::red, Color::green, Color::blue)
        // Each channel may differ by up to 3, which allows for rounding when the drawn bitmap's
        // colours are converted back to unpremultiplied ARGB.
        assertTrue("%08x is not %08x".format(actual, expected), channels.all { abs(it(expected) - it(actual)) <= 3 })
    }

    @Test
    fun aNoteSavedFromASelectionMarksItsCharactersInItsChaptersLayout() {
        openWithNote("雾记")
        // single() also asserts that the selection produced exactly one note for the book.
        val note = appDb.bookNoteDao.getBookNotesByBookUuid(uuid).single()

        // Pairs every bookmarked column on every page of the current chapter with
        // line.chapterPosition plus its column index.
        val marked = ChapterRepository.curTextChapter!!.pages.flatMap { it.lines }.flatMap { line ->
            line.columns.mapIndexedNotNull { i, column -> (column as? TextColumn)?.bookmark?.let { line.chapterPosition + i to column } }
        }
        // The marked offsets must be exactly four consecutive values starting at chapterLocation
        // (for a location of 120: 120, 121, 122, 123), so no other column anywhere in the chapter
        // carries a bookmark.
        assertEquals((note.chapterLocation until note.chapterLocation + 4).toList(), marked.map { it.first })
        assertEquals("的雾气还", marked.joinToString("") { it.second.charData })
        // Every marked column refers to this one note's id, not to a copy or to another note.
        assertTrue(marked.all { it.second.bookmark!!.id == note.id })
    }

    @Test
    fun aTapOnANoteOpensItsPopupWhoseLookAndColourShowOnThePage() {
        val activity = openWithNote("雾亮")
        // Before any display change, the marked cell's most common pixel is 0 (fully transparent),
        // so a plain note draws no fill behind its text.
        assertEquals(0, activity.fill(3))

        activity.tap(3).findViewById<View>(R.id.tv_highlight).performClick()
        // The change is saved and the chapter is laid out again before column 3's bookmark shows
        // displayType 3, so both that and an empty loadingChapters are awaited.
        waitFor { activity.noteAt(3)?.displayType == 3 && ChapterRepository.loadingChapters.isEmpty() }
        assertEquals(3, appDb.bookNoteDao.getBookNotesByBookUuid(uuid).single().displayType)
        assertFilledWith(ReadBookConfig.highlightColor, activity.fill(3))
        // Column 1 lies outside the selected columns 2 to 5, so it must stay transparent while
        // column 3 is filled.
        assertEquals(0, activity.fill(1))

        // the third swatch: the second accent colour
        activity.tap(3).findViewById<ViewGroup>(R.id.ll_color_container).getChildAt(2).performClick()
        // Column 3's bookmark is replaced by a freshly loaded note during relayout, so the wait
        // checks its colorType rather than the object clicked.
        waitFor { activity.noteAt(3)?.colorType == 2 && ChapterRepository.loadingChapters.isEmpty() }
        assertEquals(2, appDb.bookNoteDao.getBookNotesByBookUuid(uuid).single().colorType)
        // The test pairs colorType 2, stored in the database, with ColorPalette.accentColors[1] on
        // the page.
        assertFilledWith(ColorPalette.accentColors[1], activity.fill(3))
    }

    @Test
    fun aNotesEditedTextShowsInItsPopupAndTheMarksList() {
        val activity = openWithNote("改注")
        val id = activity.noteAt(3)!!.id
        // The text is set straight on the popup's editor field, with no key events.
        activity.tap(3).findViewById<TextView>(R.id.et_note_content).text = "新注"
        // The wait below sees the new text on the page only after the popup is dismissed and the
        // chapter is laid out again.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        waitFor { activity.noteAt(3)?.userInputContent == "新注" && ChapterRepository.loadingChapters.isEmpty() }
        assertEquals("新注", appDb.bookNoteDao.getBookNoteById(id)!!.userInputContent)
        // A fresh tap rebuilds the popup from the stored note, so its field shows the saved text
        // rather than the earlier edit.
        assertEquals("新注", activity.tap(3).findViewById<TextView>(R.id.et_note_content).text.toString())

        activity.onMenuItemClick("章节")
        // The marks screen is built from the intent the reader just started, so it receives the
        // same extras a real start would pass.
        val marks = Robolectric.buildActivity(ChapterAndNotesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val notes = marks.supportFragmentManager.fragments.filterIsInstance<OneBookNotesFragment>().single()
        // The fragment fills filteredNotes after a load, so the list is empty until this wait
        // passes.
        waitFor { notes.filteredNotes.isNotEmpty() }
        // Measuring and laying out the list by hand makes the RecyclerView create its row views
        // now, so childCount reflects the adapter.
        val list = notes.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        // Rows without tv_user_content are skipped, and the rest must be exactly one row holding
        // 新注.
        assertEquals(listOf("新注"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_content)?.text?.toString() })
    }

    @Test
    fun deletingANoteInItsPopupRemovesItsMark() {
        val activity = openWithNote("删注")
        activity.tap(3).findViewById<View>(R.id.tv_delete).performClick()
        // noteAt(3) is also null while the page is reloading, so lines.isNotEmpty makes sure the
        // null comes from a laid-out page without the mark.
        waitFor { activity.content.textPage.lines.isNotEmpty() && activity.noteAt(3) == null && ChapterRepository.loadingChapters.isEmpty() }

        assertTrue(appDb.bookNoteDao.getBookNotesByBookUuid(uuid).isEmpty())
        // No column on any page of the current chapter may still carry a bookmark, not only the
        // four that were selected.
        assertTrue(ChapterRepository.curTextChapter!!.pages.flatMap { it.lines }.flatMap { it.columns }.none { (it as? TextColumn)?.bookmark != null })
    }
}
