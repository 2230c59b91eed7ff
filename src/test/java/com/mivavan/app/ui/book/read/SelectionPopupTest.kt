/*
 * Robolectric tests of the reader's text-selection popup. Each test stores a txt book, opens it,
 * selects characters on the page's second line with a real long press and drag, then taps one
 * popup entry by its label. Each entry is judged by what it leaves behind: a stored BookNote, an
 * open dialog fragment, the chapter content and the book's file after an edit, or the dictionary
 * result line. waitFor drives the main looper between steps, since chapter loading and edits
 * finish asynchronously.
 */
package com.mivavan.app.ui.book.read

import backend.BackendStandIn
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.mivavan.app.R
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.bookmark.BookmarkDialog
import com.mivavan.app.ui.book.bookmark.QuickEditDialog
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Text selected in an opened book, then an entry of the popup that shows over it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectionPopupTest {

    /**
     * A heading line, then one sentence repeated 40 times, so the first page has the second line
     * the selection is made on.
     */
    private val text = "第一章 晨雾\n" + "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(40)

    /**
     * Set by openAndSelect and read by the edit tests to compare the book's file after saving.
     */
    private lateinit var file: File

    /**
     * Tries up to 600 times, idling the main looper and sleeping 25 ms between tries. It returns
     * quietly after about 15 s of sleep, and the caller's assertion then reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Opens the book [name], long-presses its second line at column [from], drags to column [to] and lets go. */
    private fun openAndSelect(name: String, from: Int = 2, to: Int = 5): ReadBookActivity {
        file = storeTxtBook(name, text)
        val activity = startReader(name).get()
        // Waits until the first page shows the chapter heading and no chapter is still loading, so
        // the line layout read below is final.
        waitFor { activity.binding.readView.curPage.textPage.text.startsWith("第一章") && ChapterRepository.loadingChapters.isEmpty() }

        val content = activity.binding.readView.curPage.binding.contentTextView
        val line = content.textPage.lines[1]
        // The touch point is the vertical middle of the line and, for each column, the middle of
        // its span, both shifted by the content view's position and the page padding.
        val y = content.top + ChapterPageProvider.paddingTop + (line.lineTop + line.lineBottom) / 2
        fun x(column: Int) = content.left + ChapterPageProvider.paddingLeft + (line.columns[column].start + line.columns[column].end) / 2
        val time = SystemClock.uptimeMillis()
        val readView = activity.binding.readView
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x(from), y, 0))
        // Advancing the clock 100 ms past the long-press timeout lets the long press start the
        // selection before the move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_MOVE, x(to), y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x(to), y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The end column is inclusive, so from 2 to 5 selects 4 characters, substring(2, 6).
        assertEquals(line.text.substring(from, to + 1), content.selectedText)
        return activity
    }

    /** The selection's first character in the chapter. */
    private fun selectionStart(activity: ReadBookActivity) = activity.binding.readView.curPage.textPage.lines[1].chapterPosition + 2

    /**
     * Depth-first search of a view tree for a TextView whose text equals [text]; returns the first
     * match, or null.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /**
     * Clicks the entry labelled [entry] in the latest popup window; the !! fails the test if no
     * such label exists.
     */
    private fun pick(entry: String): View =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find(entry)!!.apply { performClick() }

    @Test
    fun aNoteIsStoredAtTheSelection() {
        val activity = openAndSelect("雾气笔记")
        pick("笔记")

        // single() also asserts that picking 笔记 stored exactly one note for the book.
        val note = appDb.bookNoteDao.getBookNotesByBookUuid(ChapterRepository.curBook!!.uuid).single()
        assertEquals("的雾气还", note.selectedTextContent)
        assertEquals(selectionStart(activity), note.chapterLocation)
    }

    @Test
    fun theBookmarkEntryOpensTheBookmarkDialogWithTheSelection() {
        val activity = openAndSelect("雾气书签")
        pick("书签")
        activity.supportFragmentManager.executePendingTransactions()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BookmarkDialog>().single()
        assertEquals("的雾气还", dialog.requireArguments().getParcelable<BookNote>("bookNote")!!.selectedTextContent)
    }

    @Test
    fun deletingAfterTheConfirmRemovesTheTextFromTheChapter() {
        val activity = openAndSelect("雾气删除")
        val start = selectionStart(activity)
        // The expected content is computed before the edit; the 4 characters removed are the
        // default columns 2 to 5.
        val expected = ChapterRepository.curTextChapter!!.content.removeRange(start, start + 4)
        pick("删除")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LightEditDialog>().single()
        // The confirm dialog's own 删除 button carries out the deletion.
        dialog.requireView().find("删除")!!.performClick()
        waitFor { ChapterRepository.curTextChapter?.content == expected }

        assertEquals(expected, ChapterRepository.curTextChapter!!.content)
        // The file must lose the same 4 characters at the same offset, so for this book chapter
        // offsets and file offsets coincide.
        assertEquals(text.removeRange(start, start + 4), file.readText())
    }

    @Test
    fun theQuickEditsSaveReplacesTheSelectionInTheChapter() {
        val activity = openAndSelect("雾气编辑")
        val start = selectionStart(activity)
        val expected = ChapterRepository.curTextChapter!!.content.replaceRange(start, start + 4, "的薄雾")
        pick("编辑")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<QuickEditDialog>().single()
        // Replaces the 4 selected characters with the 3 characters of 的薄雾, so the content becomes
        // one character shorter.
        dialog.binding.inputEditText.setText("的薄雾")
        val save = dialog.requireView().find("保存")!!
        // The save button must be visible, not only present in the view tree.
        assertTrue(save.isShown)
        save.performClick()
        waitFor { ChapterRepository.curTextChapter?.content == expected }

        assertEquals(expected, ChapterRepository.curTextChapter!!.content)
        assertEquals(text.replaceRange(start, start + 4, "的薄雾"), file.readText())
    }

    @Test
    fun theQuickEditClosedAtOnceLeavesTheBookOpen() {
        val activity = openAndSelect("雾气取消")
        pick("编辑")
        activity.supportFragmentManager.executePendingTransactions()
        // Runs the work queued by opening the dialog before the cancel is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<QuickEditDialog>().single().binding.cancelText.performClick()
        // the keyboard task that the dialog posted on opening runs after it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertTrue(activity.supportFragmentManager.fragments.none { it is QuickEditDialog })
    }

    /** Selects columns [from] to [to] in the book [name] and looks them up: the popup's result line. */
    private fun lookUp(name: String, from: Int, to: Int): TextView {
        openAndSelect(name, from, to)
        // The result view is taken from the popup before 词典 is tapped, so the returned view is the
        // one that receives the lookup result.
        val result = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_newword_result)
        pick("词典")
        assertEquals(View.VISIBLE, result.visibility)
        return result
    }

    @Test
    fun theDictionaryShowsAListedWordsMeaningAndHidesForAnUnlistedOne() {
        // the dictionary site's stand-in answers from its word list (stubs/backend/words.json)
        val backend = BackendStandIn.start()
        try {
            val listed = lookUp("雾气词典", 3, 4)
            // 查询中… is shown while the lookup runs; the wait ends once any other text arrives.
            waitFor { listed.text.toString() != "查询中…" }
            assertEquals("雾气是近地面空气中的水汽凝结成的细小水滴，悬浮在空中，使能见度降低。\n\n雾。\n像雾一样弥漫在空中的水汽。", listed.text.toString())

            val unlisted = lookUp("雾气无词", 2, 5)
            // A word missing from the list hides the result line instead of showing text.
            waitFor { unlisted.visibility == View.GONE }
            assertEquals(View.GONE, unlisted.visibility)
        } finally {
            // Stopped in finally, so a failed assertion still shuts the backend down.
            backend.stop()
        }
    }
}
