/*
 * Renders a TextPage's lines, highlights, note marks and images onto a canvas; in scroll mode it
 * draws the following page below, shifted by pageOffset. Touch methods map x, y to a line and
 * column through touch() and hand them to handler objects (ColumnClickHandler, TextColumnSelector,
 * TextSelectionHandler), which call back into selectStart, selectEnd and the related methods. The
 * selection lives in startPos and endPos: refresh() turns them into per-column selected flags
 * across this page and the reader's next page, and SelectionHandles moves the activity's
 * cursor_left and cursor_right images to match. The next page, page turns and layout callbacks all
 * go through the ancestor ReadView, so scrolling and selecting across pages only work inside one.
 */
package com.mivavan.app.ui.book.read.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.pagedirection.PageDirection
import columns.Column
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.ReadImageUtils
import com.mivavan.app.ui.book.read.page.entities.TextLine
import com.mivavan.app.ui.book.read.page.entities.TextPage
import com.mivavan.app.ui.book.read.page.entities.TextPos
import com.mivavan.app.ui.book.read.page.entities.column.ImageColumn
import com.mivavan.app.ui.book.read.page.entities.column.TextColumn
import com.mivavan.app.ui.book.read.page.provider.ChapterPageProvider
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider
import com.mivavan.app.utils.ColorPalette
import kotlin.jvm.internal.Ref
import kotlin.math.sin
import textlisteners.ColumnClickHandler
import textlisteners.RangeSelectionCallback
import textlisteners.TextColumnSelector
import textlisteners.TextSelectionHandler

/**
 * Draws the lines of one page and keeps the text selection on it. Positions given to the
 * selection calls are page (0 = this one, 1 = the reader's next page), line and column.
 */
class ContentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Replaced only by setContent, which also drops the cached bitmaps and resets the scroll.
     */
    var textPage: TextPage = TextPage()
        private set

    var selectable = true

    var isMainView = false
        private set

    /** Paints the style preview draws with instead of the layout's. */
    var previewTitlePaint: TextPaint? = null
    var previewContentPaint: TextPaint? = null

    /**
     * A lineIndex of -1 means "no selection"; refresh checks startPos.lineIndex >= 0 before
     * marking anything.
     */
    val startPos = TextPos(0, -1, -1)
    val endPos = TextPos(0, -1, -1)

    var isStartDragging = false
    var isEndDragging = false

    val handles = SelectionHandles()

    /** How far the page is scrolled up, in pixels (auto reading by scrolling). */
    private var pageOffset = 0f

    /**
     * Its colour is set again on every drawLines call, so a change to the highlight colour shows
     * on the next draw.
     */
    private val selectPaint = Paint().apply { style = Paint.Style.FILL }

    /**
     * 1.5dp, e.g. 4.5px at density 3; it also sets the wave's amplitude and how far underlines are
     * raised.
     */
    private val notePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = resources.displayMetrics.density * 1.5f }

    fun setContent(page: TextPage) {
        textPage = page
        // The bitmaps are keyed by src and belong to the previous page, so they are dropped.
        images.clear()
        // A new page always starts unscrolled, at its top.
        pageOffset = 0f
        invalidate()
    }

    fun setSelectAble(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setMainView(mainView: Boolean) {
        isMainView = mainView
    }

    /** The reader's text area sets the layout size; a new size lays the chapters out again. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the main view reports its size, and zero sizes are ignored, so preview views never
        // trigger a new layout.
        if (isMainView && w > 0 && h > 0) {
            PageFontProvider.upSize(w, h)
            readView?.callBack?.onLayoutDone()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val page = textPage
        // A page with no lines shows its text centred as a message instead.
        if (page.lines.isEmpty()) {
            drawMessage(canvas, page.text)
            return
        }
        canvas.save()
        // a scrolled page shows inside the text area only, with the next page's lines below it
        val top = ChapterPageProvider.paddingTop.toFloat()
        // Clipping happens only while scrolled, so an unscrolled page is drawn without a clip.
        if (pageOffset != 0f) canvas.clipRect(0f, top, width.toFloat(), top + ChapterPageProvider.visibleHeight)
        // With paddingTop 40 and pageOffset -100, the first line's top lands at -60, above the
        // visible area.
        drawLines(canvas, page, top + pageOffset)
        // The next page is drawn only when the view is scrolled up; with a page height of 1500 it
        // starts at 40 - 100 + 1500 = 1440. Without a ReadView, pageOf(1) is null and nothing more
        // is drawn.
        if (pageOffset < 0) pageOf(1)?.let { drawLines(canvas, it, top + pageOffset + heightOf(page)) }
        canvas.restore()
    }

    private fun drawLines(canvas: Canvas, page: TextPage, top: Float) {
        canvas.save()
        canvas.translate(ChapterPageProvider.paddingLeft.toFloat(), top)
        // Keeps the highlight colour's RGB and sets its alpha to 0x55, so 0xFFFF0000 becomes
        // 0x55FF0000.
        selectPaint.color = ReadBookConfig.highlightColor and 0x00FFFFFF or 0x55000000
        page.lines.forEachIndexed { index, line ->
            val paint = if (line.isTitle) previewTitlePaint ?: ChapterPageProvider.titlePaint
            else previewContentPaint ?: ChapterPageProvider.contentPaint
            // The line being read aloud gets a band across the whole text width, drawn before its
            // characters.
            if (index == page.aloudLineIndex) {
                canvas.drawRect(0f, line.lineTop, ChapterPageProvider.visibleWidth.toFloat(), line.lineBottom, selectPaint)
            }
            line.columns.forEach { column ->
                if (column is TextColumn) {
                    // Selected characters and search hits share the same translucent paint.
                    if (column.selected || column.isSearchResult) {
                        canvas.drawRect(column.start, line.lineTop, column.end, line.lineBottom, selectPaint)
                    }
                    // The note mark is drawn before the character, so a filled background stays
                    // behind the text.
                    column.bookmark?.let { drawNote(canvas, it, column, line) }
                    canvas.drawText(column.charData, column.start, line.lineBase, paint)
                } else if (column is ImageColumn) {
                    // Images that can't be decoded are skipped, and their space is left empty.
                    imageOf(column.src)?.let {
                        canvas.drawBitmap(it, null, RectF(column.start, line.lineTop, column.end, line.lineBottom), null)
                    }
                }
            }
        }
        canvas.restore()
    }

    /**
     * Marks a character of [note] in its colour and look: 2 a wavy line under it, 3 a filled
     * background, 1 and 0 (a note as first saved) a straight line under it.
     */
    private fun drawNote(canvas: Canvas, note: BookNote, column: TextColumn, line: TextLine) {
        val color = noteColor(note.colorType)
        // Raised by one stroke width so that the line stays inside the line's bottom.
        val y = line.lineBottom - notePaint.strokeWidth
        when (note.displayType) {
            3 -> {
                notePaint.style = Paint.Style.FILL
                notePaint.color = color and 0x00FFFFFF or 0x55000000
                canvas.drawRect(column.start, line.lineTop, column.end, line.lineBottom, notePaint)
            }
            2 -> {
                // a sine of the page's x, so the waves of neighbouring characters join
                val amplitude = notePaint.strokeWidth * 1.5f
                // The wave ranges from y - 2·amplitude to y, with a period of 4π·amplitude; with a
                // 3px stroke the amplitude is 4.5, so it spans y - 9 to y and repeats about every
                // 56.5px.
                fun waveY(x: Float) = y - amplitude + amplitude * sin(x / (amplitude * 2))
                val wave = Path().apply { moveTo(column.start, waveY(column.start)) }
                var x = column.start
                // Steps 1px at a time, with the last step clamped to column.end.
                while (x < column.end) {
                    x = minOf(x + 1f, column.end)
                    wave.lineTo(x, waveY(x))
                }
                notePaint.style = Paint.Style.STROKE
                notePaint.color = color
                canvas.drawPath(wave, notePaint)
            }
            else -> {
                notePaint.color = color
                canvas.drawLine(column.start, y, column.end, y, notePaint)
            }
        }
    }

    /** The decoded images of the page, by src, read from the book's image cache. */
    private val images = HashMap<String, Bitmap?>()

    /**
     * A failed decode or a missing curBook stores null, which getOrPut treats as absent, so
     * decoding is tried again on the next draw.
     */
    private fun imageOf(src: String): Bitmap? = images.getOrPut(src) {
        // cacheImage first copies the image out of the book when its cache file does not exist
        // yet.
        ChapterRepository.curBook?.let { BitmapFactory.decodeFile(ReadImageUtils.cacheImage(it, src).path) }
    }

    private fun drawMessage(canvas: Canvas, text: String) {
        // Blank text or a view with no width yet draws nothing.
        if (text.isBlank() || width <= 0) return
        val paint = previewContentPaint ?: ChapterPageProvider.contentPaint
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
        canvas.save()
        // Centres the laid-out message vertically within the view.
        canvas.translate(0f, (height - layout.height) / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    /**
     * Scrolls the text by [offset] pixels (negative: up) as one column: a page scrolled out at the
     * top turns to the next, and a drag down past the page's top turns back to the previous page,
     * whose end then shows above this one.
     */
    fun scroll(offset: Int) {
        val pageHeight = heightOf(textPage)
        var newOffset = pageOffset + offset
        // With a page height of 1500, an offset of -1490 and a scroll of -30, newOffset is -1520;
        // a successful turn leaves -20 on the new page, and a failed turn clamps it to -1500.
        if (newOffset <= -pageHeight) {
            if (readView?.turnPage(PageDirection.NEXT) == true) newOffset += pageHeight else newOffset = -pageHeight
        } else if (newOffset > 0) {
            // This uses the height of the page the turn just loaded: a drag of +30 from 0 becomes
            // 30 - that page's height, which shows the previous page's end. A failed turn clamps
            // the offset to 0.
            if (readView?.turnPage(PageDirection.PREV) == true) newOffset -= heightOf(textPage) else newOffset = 0f
        }
        // the turn showed the new page from its top: it keeps the part of the drag beyond the turn
        pageOffset = newOffset
        invalidate()
    }

    /** The height of the page's text: in scroll mode the next page's lines follow it. */
    private fun heightOf(page: TextPage): Float = page.height.takeIf { it > 0 } ?: ChapterPageProvider.visibleHeight.toFloat()

    private val readView: ReadView?
        get() {
            // Walks up the parents; the result is null outside a ReadView, which makes turns, the
            // next page and layout callbacks no-ops.
            var view = parent
            while (view != null && view !is ReadView) view = view.parent
            return view as? ReadView
        }

    /**
     * Finds the column under x, y and hands its place to [select] as (top offset of the text,
     * position, page, line, column). Nothing is called when no column lies there.
     */
    fun touch(x: Float, y: Float, select: (Any?, Any?, Any?, Any?, Any?) -> Any?) {
        // Uses the same top as onDraw, so touches follow the scrolled text.
        val relativeOffset = ChapterPageProvider.paddingTop + pageOffset
        val textX = x - ChapterPageProvider.paddingLeft
        textPage.lines.forEachIndexed { lineIndex, line ->
            if (line.isTouch(y, relativeOffset)) {
                line.columns.forEachIndexed { columnIndex, column ->
                    if (column.isTouch(textX)) {
                        select(relativeOffset, TextPos(0, lineIndex, columnIndex), textPage, line, column)
                        return
                    }
                }
                // behind the end of the line: the position after its last column
                val last = line.columns.lastIndex
                // A touch past the end of the line gives the position after its last column, with
                // isLast set. A touch before the first column, or in a gap between columns, calls
                // nothing.
                if (last >= 0 && textX >= line.columns[last].end) {
                    select(relativeOffset, TextPos(0, lineIndex, last, false, true), textPage, line, line.columns[last])
                }
                return
            }
        }
    }

    /**
     * A tap on the text: on a note it opens the note's popup, inside the selection it shows the
     * selection's handles, on an image it opens the book's images (ColumnClickHandler).
     */
    fun click(x: Float, y: Float): Boolean {
        val handled = Ref.BooleanRef()
        // The handler sets handled.element when it acts on the column.
        touch(x, y, ColumnClickHandler(this, x, y, handled))
        return handled.element
    }

    /** A long press: selects the character under x, y and hands its position to [select]. */
    fun longPress(x: Float, y: Float, select: (TextPos) -> Unit) {
        touch(x, y, TextColumnSelector(this, { select(it as TextPos) }, 1))
    }

    /** Extends the selection made by a long press to the character under x, y. */
    fun selectText(x: Float, y: Float, callback: RangeSelectionCallback) {
        touch(x, y, TextColumnSelector(this, callback, 0))
    }

    fun selectStartMove(x: Float, y: Float) {
        touch(x, y, TextSelectionHandler(this, 0))
    }

    fun selectEndMove(x: Float, y: Float) {
        touch(x, y, TextSelectionHandler(this, 1))
    }

    fun selectStart(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        startPos.upData(relativePage, lineIndex, columnIndex, isTouch, isLast)
        // The start handle sits at the column's start when isTouch is set, and at its end
        // otherwise.
        placeStart(isTouch)
    }

    fun selectEnd(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        endPos.upData(relativePage, lineIndex, columnIndex, isTouch, isLast)
        // The end handle sits at the column's end for a touch or for the position after the last
        // column.
        placeEnd(isTouch || isLast)
        // Only the end refreshes the marks; moveSelectStart adds its own refresh because
        // selectStart does not.
        refresh()
    }

    /** Puts the start handle under the start's column, at its start or end; hidden when its page doesn't show. */
    private fun placeStart(atStart: Boolean) {
        // When the position has no line or column, the handle is left where it was.
        val (line, column) = columnOf(startPos) ?: return
        // In page mode a start on the next page has no place on screen, so the handle is hidden.
        val top = topOffset(startPos.relativePagePos) ?: return handles.hide(R.id.cursor_left)
        moveHandle(if (atStart) column.start else column.end, line.lineBottom + top, line.lineTop + top)
    }

    /** Puts the end handle under the end's column, at its end or start; hidden when its page doesn't show. */
    private fun placeEnd(atEnd: Boolean) {
        val (line, column) = columnOf(endPos) ?: return
        val top = topOffset(endPos.relativePagePos) ?: return handles.hide(R.id.cursor_right)
        // Adding offset converts y from this view's coordinates into those of the handles' parent.
        handles.moveTo(if (atEnd) column.end else column.start, line.lineBottom + top + handles.offset())
    }

    fun moveSelectStart(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        selectStart(relativePage, lineIndex, columnIndex, isTouch, isLast)
        refresh()
    }

    fun moveSelectEnd(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        selectEnd(relativePage, lineIndex, columnIndex, isTouch, isLast)
    }

    /** After the handles crossed: the old end becomes the start. */
    fun markEndPos(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        selectStart(relativePage, lineIndex, columnIndex, isTouch, isLast)
    }

    /** After the handles crossed: the old start becomes the end. */
    fun markStartPos(relativePage: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        selectEnd(relativePage, lineIndex, columnIndex, isTouch, isLast)
    }

    /** Puts the start handle under the column at x, with the line's bottom and top. */
    fun moveHandle(x: Float, bottom: Float, top: Float) {
        handles.moveStart(x, bottom + handles.offset(), top + handles.offset())
    }

    /** Marks the columns between start and end, on this page and the next, as selected and redraws. */
    fun refresh() {
        // Only the current page and the next one are marked; positions on other pages are ignored.
        for (relativePage in 0..1) pageOf(relativePage)?.lines?.forEachIndexed { lineIndex, line ->
            line.columns.forEachIndexed { columnIndex, column ->
                if (column is TextColumn) {
                    val pos = TextPos(relativePage, lineIndex, columnIndex)
                    column.setSelected(startPos.lineIndex >= 0 && pos.compare(startPos) >= 0 && pos.compare(endPos) <= 0)
                }
            }
        }
        invalidate()
    }

    fun cancelSelect() {
        // Both positions go back to "no selection" before the column marks are removed.
        startPos.reset()
        endPos.reset()
        textPage.removeSelection()
        pageOf(1)?.removeSelection()
        handles.hide()
        invalidate()
    }

    /** The selected text, which may run onto the next page, or "" when nothing is selected. */
    val selectedText: String
        get() {
            val builder = StringBuilder()
            // Characters are joined in order, this page first, with nothing added between lines.
            for (relativePage in 0..1) pageOf(relativePage)?.lines?.forEach { line ->
                line.columns.forEach { if (it is TextColumn && it.selected) builder.append(it.charData) }
            }
            return builder.toString()
        }

    /** The chapter offset of the first selected character, or -1. */
    val selectedStartPosition: Int
        get() {
            val line = pageOf(startPos.relativePagePos)?.getLine(startPos.lineIndex) ?: return -1
            // A column index of -1 counts as 0; with chapterPosition 120 and column 4 the result
            // is 124.
            return line.chapterPosition + startPos.columnIndex.coerceAtLeast(0)
        }

    /** The page of a position: this one (0) or the reader's next page (1). */
    private fun pageOf(relativePage: Int): TextPage? = when (relativePage) {
        0 -> textPage
        // The next page is only reachable through the ReadView's pageFactory, so this is null when
        // the view is not attached to one.
        1 -> readView?.pageFactory?.nextPage
        else -> null
    }

    /**
     * The top of the lines of [relativePage] in this view; the next page's follow this page's text,
     * shown in 上下滚动 only (null in page mode, where the next page is not shown).
     */
    private fun topOffset(relativePage: Int): Float? {
        val top = ChapterPageProvider.paddingTop + pageOffset
        return when {
            relativePage == 0 -> top
            // The next page's lines have a place on screen only in scroll mode.
            relativePage == 1 && readView?.callBack?.isPageScrollable() == true -> top + heightOf(textPage)
            else -> null
        }
    }

    private fun columnOf(pos: TextPos): Pair<TextLine, Column>? {
        val line = pageOf(pos.relativePagePos)?.getLine(pos.lineIndex) ?: return null
        val column = line.columns.getOrNull(pos.columnIndex) ?: return null
        return line to column
    }

    /** The selection handles: the activity's two cursor images, placed over the text. */
    inner class SelectionHandles {

        /**
         * Looked up from rootView, so the cursors must be in the same view tree as this view.
         */
        private fun cursor(id: Int): ImageView? = rootView.findViewById(id)

        /** The top of the text view in the coordinates of the handles. */
        fun offset(): Float {
            val cursor = cursor(R.id.cursor_left) ?: return 0f
            val parent = cursor.parent as? View ?: return 0f
            val mine = IntArray(2)
            val theirs = IntArray(2)
            getLocationInWindow(mine)
            parent.getLocationInWindow(theirs)
            // If this view is at y 200 in the window and the cursor's parent at 50, the offset is
            // 150.
            return (mine[1] - theirs[1]).toFloat()
        }

        private fun left(): Float {
            val cursor = cursor(R.id.cursor_left) ?: return 0f
            val parent = cursor.parent as? View ?: return 0f
            val mine = IntArray(2)
            val theirs = IntArray(2)
            getLocationInWindow(mine)
            parent.getLocationInWindow(theirs)
            // Adds paddingLeft because column x values are measured from the text area, not from
            // the view's edge.
            return (mine[0] - theirs[0]).toFloat() + ChapterPageProvider.paddingLeft
        }

        fun moveStart(x: Float, bottom: Float, top: Float) {
            cursor(R.id.cursor_left)?.apply {
                // Subtracting the width puts the start handle's right edge at x.
                translationX = left() + x - width
                translationY = bottom
                visibility = VISIBLE
            }
        }

        fun moveTo(x: Float, y: Float) {
            cursor(R.id.cursor_right)?.apply {
                translationX = left() + x
                translationY = y
                visibility = VISIBLE
            }
        }

        /** Shows both handles at the current selection (x, y being where it was tapped). */
        fun showAt(x: Float, y: Float) {
            placeStart(true)
            placeEnd(true)
        }

        fun hide() {
            hide(R.id.cursor_left)
            hide(R.id.cursor_right)
        }

        fun hide(id: Int) {
            // INVISIBLE keeps the cursor's place in its layout.
            cursor(id)?.visibility = INVISIBLE
        }
    }

    /**
     * noteColor wraps values past the palette by modulo: with n accent colours, colorType n + 1
     * maps to index 0, and colorType 3 maps to index 2.
     */
    companion object {
        /** The colour of a note's colorType: 0 the highlight colour, 1-9 the accent colours (the note popup's swatches). */
        fun noteColor(colorType: Int): Int =
            if (colorType == 0) ReadBookConfig.highlightColor
            else ColorPalette.accentColors[(colorType - 1) % ColorPalette.accentColors.size]
    }
}
