/*
 * One reader page: it shows a TextPage in its content view and fills the header and footer texts
 * from that page. setContent stores the page and hands it to the content view, then refreshStatus
 * reads the stored page and ReadBookConfig to write the title, clock and progress. upStyle, upBg
 * and refreshStyle take colour, font, spacing and background from ReadBookConfig, and init runs
 * upStyle so a new view is already styled. The note and bookmark builders combine the content
 * view's current selection with the book and chapter held in ChapterRepository.
 */
package com.mivavan.app.ui.book.read.page

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivavan.app.utils.DisplayUtils
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.ReadPageViewBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextPos
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One page of the reader: a header (chapter, time), the text and a footer (page, progress). */
class PageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and every other member reaches them through binding.
     */
    val binding = ReadPageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as an empty TextPage, so refreshStatus and currentMark can read it before any content
     * arrives; only setContent replaces it.
     */
    var textPage: TextPage = TextPage()
        private set

    init {
        // Property initialisers and init blocks run in declaration order, so binding already
        // exists when upStyle touches its views.
        upStyle()
    }

    fun getContentTextView(): ContentTextView = binding.contentTextView

    fun getHeaderHeight(): Int = binding.llHeader.height

    fun setContent(page: TextPage, resetPageOffset: Boolean = true) {
        textPage = page
        binding.contentTextView.setContent(page)
        // Runs after textPage is assigned, because refreshStatus reads the stored page rather than
        // the argument.
        refreshStatus()
    }

    fun setPage(page: TextPage) {
        setContent(page)
    }

    /** Chapter title, time and progress of the page shown, as 阅读进度显示方式 says: 0 page/pages, 1 percent. */
    fun refreshStatus() {
        val page = textPage
        val mode = ReadBookConfig.readProgressDisplayMode
        binding.tvTitle.text = page.title
        // The clock is read at call time, so it changes only when refreshStatus runs again.
        binding.tvTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        // Example: index 4 and pageSize 12 give "5/12"; percent mode or a page with pageSize 0
        // leaves the text empty.
        binding.tvFooterLeft.text = if (mode != 1 && page.pageSize > 0) "${page.index + 1}/${page.pageSize}" else ""
        binding.tvTotalProgress.text = if (mode == 1 && page.chapterSize > 0) {
            // Float arithmetic, with pageSize held at 1 or more so it never divides by zero.
            // Example: chapterIndex 2, index 4, pageSize 10, chapterSize 20 gives (2 + 0.5) * 100
            // / 20 = "12.5%".
            String.format(Locale.getDefault(), "%.1f%%", (page.chapterIndex + (page.index + 1f) / page.pageSize.coerceAtLeast(1)) * 100f / page.chapterSize)
        } else ""
    }

    fun updateStatus(textColor: Int) {
        binding.tvTitle.setColor(textColor)
        binding.tvTime.setColor(textColor)
        binding.tvFooterLeft.setColor(textColor)
        binding.tvTotalProgress.setColor(textColor)
    }

    /** The small texts' colour and font, the header's distance to the screen's top and the footer's to its bottom. */
    fun upStyle() {
        updateStatus(ReadBookConfig.infoColor)
        binding.contentTextView.setPadding(0, 0, 0, 0)
        // When the provider returns null for the configured font, the status texts fall back to
        // the default typeface.
        val infoFont = PageFontProvider.fontOf(ReadBookConfig.infoFont) ?: Typeface.DEFAULT
        listOf(binding.tvTitle, binding.tvTime, binding.tvFooterLeft, binding.tvTotalProgress).forEach { it.typeface = infoFont }
        // Only the header's top padding is replaced; run's receiver supplies the current left,
        // right and bottom paddings so they stay as they were.
        binding.llHeader.run { setPadding(paddingLeft, DisplayUtils.dpToPx(ReadBookConfig.infoTopSpaceToScreen).toInt(), paddingRight, paddingBottom) }
        binding.llFooter.run { setPadding(paddingLeft, paddingTop, paddingRight, DisplayUtils.dpToPx(ReadBookConfig.infoBottomSpaceToScreen).toInt()) }
    }

    fun upBg() {
        // A null background leaves the view's current background in place.
        ReadBookConfig.bg?.let { binding.vwBg.background = it }
    }

    fun refreshStyle() {
        upStyle()
        upBg()
        // The content view is redrawn so its text picks up the new style.
        binding.contentTextView.invalidate()
    }

    /** A note of the selected text, or null when nothing is selected. */
    fun currentNote(): BookNote? {
        val textView = binding.contentTextView
        val text = textView.selectedText
        if (text.isEmpty()) return null
        // Both the empty-selection case and the no-open-book case give null; copy fills content
        // with the selected text on top of what noteOf sets.
        return noteOf(text, textView.selectedStartPosition)?.copy(content = text)
    }

    /** A note of [text] at [location] in the chapter read, or null when no book is open. */
    fun noteOf(text: String, location: Int): BookNote? {
        // An open book is required, while the chapter may be missing, in which case chapterTitle
        // is null and chapterName is empty.
        val book = ChapterRepository.curBook ?: return null
        val chapter = ChapterRepository.curTextChapter
        // bookId and bookuuid both take the book's uuid, and selectedTextContent and bookText both
        // take the same text.
        return BookNote(
            bookId = book.uuid,
            bookuuid = book.uuid,
            bookName = book.bookName,
            chapterTitle = chapter?.title,
            selectedTextContent = text,
            chapterIndex = ChapterRepository.curChapterIndex,
            bookUrl = book.bookUrl,
            bookAuthor = book.author ?: "",
            chapterLocation = location,
            chapterName = chapter?.title ?: "",
            bookText = text,
        )
    }

    /** A bookmark at the selected text, or null when nothing is selected. */
    fun currentMark(): BookMark? {
        val textView = binding.contentTextView
        val text = textView.selectedText
        if (text.isEmpty()) return null
        // A selection with no open book gives no bookmark.
        val book = ChapterRepository.curBook ?: return null
        val chapter = ChapterRepository.curTextChapter
        // The page index and page count come from the page shown, while markLocation and
        // chapterLocation are both the selection's start.
        return BookMark(
            bookId = book.uuid,
            bookuuid = book.uuid,
            chapterTitle = chapter?.title,
            pageIndex = textPage.index,
            chapterIndex = ChapterRepository.curChapterIndex,
            totalPages = textPage.pageSize,
            markContent = text,
            markLocation = textView.selectedStartPosition,
            bookName = book.bookName,
            bookUrl = book.bookUrl,
            bookAuthor = book.author ?: "",
            chapterLocation = textView.selectedStartPosition,
            chapterName = chapter?.title ?: "",
            bookText = text,
        )
    }

    /** The selection now runs from [start] to [end]; x, y is where the finger is. */
    fun selectText(x: Float, y: Float, start: TextPos, end: TextPos) {
        binding.contentTextView.refresh()
    }

    companion object {
        /** Ends the selection on [page] at the given line and column. */
        @JvmStatic
        fun selectEnd(page: PageView, relativePage: Int, lineIndex: Int, columnIndex: Int) {
            // Passes true and false in the isTouch and isLast places, the same order
            // ReadView.onLongPress uses when it ends a selection.
            page.binding.contentTextView.selectEnd(relativePage, lineIndex, columnIndex, true, false)
        }
    }
}
