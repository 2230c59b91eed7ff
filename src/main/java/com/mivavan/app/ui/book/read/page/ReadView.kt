/*
 * Stacks three PageViews with the current one on top and drives page turns through a PageAnimation
 * chosen from ReadBookConfig.pageAnim. onTouchEvent sorts each gesture into a long press, a drag,
 * a swipe or a tap. The long press is a ReadViewTask posted on touch down that reaches onLongPress
 * through runPosted. Turns go through turnPage, which asks pageFactory whether a page exists and
 * then hands the turn to the delegate; fillPage moves the reading position and upContent reloads
 * all three pages. The host context must implement ReadViewListener and ReadViewCallback, because
 * callBack and pageFactory cast it to them.
 */
package com.mivavan.app.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.pagedirection.PageDirection
import app.pageturn.CurlPageAnimation
import app.pageturn.FlipPageAnimation
import app.pageturn.PageAnimation
import app.pageturn.ScrollPageAnimation
import app.pageturn.SlidePageAnimation
import app.reader.navigation.PageNavigator
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.ui.book.read.page.entities.TextChapter
import com.mivavan.app.ui.book.read.page.entities.TextPos
import com.mivavan.app.ui.book.read.page.provider.PageContentProvider
import textlisteners.RangeSelectionCallback
import textlisteners.ReadViewCallback
import textlisteners.ReadViewListener
import textlisteners.ReadViewTask
import kotlin.math.abs

/**
 * The reading area: the current page over its neighbours. A tap on the left third turns back, on
 * the right third forward, in the middle it goes to the host; a sideways swipe turns the page and
 * a long press selects text. The pages come from the book's reading position (ChapterRepository).
 */
class ReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), PageNavigator {

    /**
     * The cast runs on every access, so a context that is not a ReadViewListener throws
     * ClassCastException at first use.
     */
    val callBack: ReadViewListener get() = context as ReadViewListener

    /**
     * lazy defers createPageProvider until the first turn or content load, then keeps that one
     * provider.
     */
    val pageFactory: PageContentProvider by lazy { (context as ReadViewCallback).createPageProvider() }

    val prevPage = PageView(context)
    val curPage = PageView(context)
    val nextPage = PageView(context)

    /**
     * Built at construction from the current pageAnim setting and replaced only by updateStyle.
     */
    var pageDelegate: PageAnimation = createPageDelegate()
        private set

    /**
     * True only while turnPage is inside the delegate's nextPage or prevPage call.
     */
    var isPageTurning = false
    /**
     * Set when the long-press callback starts a selection and cleared on the next touch down,
     * which also cancels the selection.
     */
    var isTextSelected = false

    /** Where a long-press selection started. */
    val initialTextPos = TextPos(0, 0, 0)

    /**
     * startX and startY hold the touch-down point, and touchX and touchY the latest point; only
     * setStartPoint and setTouchPoint write them from outside.
     */
    var startX = 0f
        private set
    var startY = 0f
        private set
    var touchX = 0f
        private set
    var touchY = 0f
        private set

    /**
     * Distance in pixels a finger may travel before a gesture counts as a drag; below it, a lift
     * is a tap.
     */
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var isMoved = false
    private var isLongPress = false
    /**
     * Posted on every touch down and removed when the finger passes slop, lifts or the gesture is
     * cancelled, so it fires only when the finger stays still for the long-press timeout.
     */
    private val longPressTask = ReadViewTask(this, 1)

    init {
        // Views added later draw on top, so curPage covers the two hidden neighbours.
        addView(nextPage)
        addView(prevPage)
        addView(curPage)
        prevPage.visibility = INVISIBLE
        nextPage.visibility = INVISIBLE
        // Only the current page's content view is marked as the main view.
        curPage.binding.contentTextView.setMainView(true)
    }

    /** The delegate of the 翻页动画 setting: 覆盖模式, 左右滑动, 仿真模式, 上下滚动, 无动画. */
    private fun createPageDelegate(): PageAnimation = when (ReadBookConfig.pageAnim) {
        // 0 gives flip, 1 slide, 2 curl, and any other value the scroll delegate.
        0 -> FlipPageAnimation(this)
        1 -> SlidePageAnimation(this)
        2 -> CurlPageAnimation(this)
        // 上下滚动 and 无动画: the page turns at once (a scrolled page turns when its text runs out)
        else -> ScrollPageAnimation(this)
    }

    /** The pages show the reading style's background, which the pictures of a turn carry along. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background is first sized to the new width and height, then each page takes it up
        // through its upBg.
        ReadBookConfig.upBg(w, h)
        prevPage.upBg()
        curPage.upBg()
        nextPage.upBg()
    }

    fun setStartPoint(x: Float, y: Float) {
        // All four values are reset, so the first move of a gesture measures from the touch-down
        // point.
        startX = x
        startY = y
        touchX = x
        touchY = y
    }

    fun setTouchPoint(x: Float, y: Float) {
        touchX = x
        touchY = y
        // Invalidating lets dispatchDraw draw the delegate's frame at the new touch point.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The delegate draws after the children, over them, and only while it has a refresh
        // pending and its pictures ready.
        if (pageDelegate.pendingRefresh && pageDelegate.hasBitmaps) pageDelegate.drawFrame(canvas)
    }

    override fun computeScroll() {
        // Forwarded so the delegate's animation advances on every frame.
        pageDelegate.computeScroll()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val contentView = curPage.binding.contentTextView
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any turn still animating.
                pageDelegate.abortAnimation()
                setStartPoint(event.x, event.y)
                isMoved = false
                isLongPress = false
                // Any touch clears an existing selection before a new gesture starts.
                if (isTextSelected) {
                    isTextSelected = false
                    contentView.cancelSelect()
                }
                postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                if (isLongPress) {
                    // Coordinates are shifted into the content view's frame by its left and top,
                    // while RangeSelectionCallback gets the raw coordinates.
                    contentView.selectText(event.x - contentView.left, event.y - contentView.top, RangeSelectionCallback(this, event.x, event.y))
                } else if (!isMoved && (abs(event.x - startX) > slop || abs(event.y - startY) > slop)) {
                    isMoved = true
                    removeCallbacks(longPressTask)
                }
                // in scroll mode a drag moves the text; a page scrolled out turns to the next
                if (isMoved && !isLongPress && callBack.isPageScrollable()) contentView.scroll((event.y - touchY).toInt())
                // touchY is updated after the scroll, so each move scrolls only by the step since
                // the previous event.
                touchX = event.x
                touchY = event.y
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(longPressTask)
                touchX = event.x
                touchY = event.y
                when {
                    // when takes the first matching branch, so a long press wins over both drag
                    // and tap.
                    isLongPress -> callBack.onPageLongPress()
                    // in scroll mode a lift ends the drag where it is (a turn in it moved the start point)
                    isMoved && callBack.isPageScrollable() -> Unit
                    // A drag counts as a swipe when it is more sideways than vertical. Example:
                    // startX 500 and touchX 300 turns to the next page. A mainly vertical drag
                    // outside scroll mode does nothing.
                    isMoved && abs(touchX - startX) > abs(touchY - startY) ->
                        turnPage(if (touchX < startX) PageDirection.NEXT else PageDirection.PREV)
                    !isMoved -> onSingleTap(event.x, event.y)
                }
            }
            // A cancelled gesture only drops the pending long press; it neither turns a page nor
            // taps.
            MotionEvent.ACTION_CANCEL -> removeCallbacks(longPressTask)
        }
        // Every event is consumed, so this view receives the rest of each gesture.
        return true
    }

    private fun onSingleTap(x: Float, y: Float) {
        val contentView = curPage.binding.contentTextView
        // The content view handles the tap first, and a tap it consumes turns no page.
        if (contentView.click(x - contentView.left, y - contentView.top)) return
        when {
            // Example with width 1080: x below 360 turns back, x above 720 turns forward, and
            // anything between goes to the host.
            x < width / 3f -> turnPage(PageDirection.PREV)
            x > width * 2 / 3f -> turnPage(PageDirection.NEXT)
            else -> callBack.onViewClicked(this)
        }
    }

    /** The long press came: selects the character under the finger. */
    private fun onLongPress() {
        val contentView = curPage.binding.contentTextView
        // For content that cannot be selected, isLongPress stays false, so the lift is then
        // handled as a tap or a drag.
        if (!contentView.selectable) return
        isLongPress = true
        // Selection starts from the touch-down point rather than where the finger is now.
        contentView.longPress(startX - contentView.left, startY - contentView.top) { pos ->
            initialTextPos.upData(pos)
            // Start and end are set to the same position, so the selection begins as the single
            // character under the finger.
            contentView.selectStart(pos.relativePagePos, pos.lineIndex, pos.columnIndex, pos.isTouch, pos.isLast)
            contentView.selectEnd(pos.relativePagePos, pos.lineIndex, pos.columnIndex, pos.isTouch, pos.isLast)
            isTextSelected = true
        }
    }

    /** Turns a page the configured way; false when there is no page that way. */
    fun turnPage(direction: PageDirection): Boolean {
        // Any direction other than NEXT or PREV counts as having no page.
        val has = when (direction) {
            PageDirection.NEXT -> pageFactory.hasNext()
            PageDirection.PREV -> pageFactory.hasPrev()
            else -> false
        }
        if (!has) return false
        isPageTurning = true
        if (direction == PageDirection.NEXT) pageDelegate.nextPage() else pageDelegate.prevPage()
        isPageTurning = false
        callBack.onPageTurned()
        return true
    }

    /** Moves the reading position one page; called when a turn completes. */
    fun fillPage(direction: PageDirection): Boolean = when (direction) {
        // Returns whatever the provider's move reports.
        PageDirection.PREV -> pageFactory.moveToPrev(true)
        PageDirection.NEXT -> pageFactory.moveToNext(true)
        else -> false
    }

    /** Shows the pages at the reading position. */
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true) {
        // Only the current page receives resetPageOffset; the neighbours use setContent's default.
        curPage.setContent(pageFactory.curPage, resetPageOffset)
        prevPage.setContent(pageFactory.prevPage)
        nextPage.setContent(pageFactory.nextPage)
        // The task is posted after all three pages hold their content, so it runs on a later pass
        // of the UI thread's loop.
        post(ReadViewTask(this, 0))
    }

    fun reloadPage() {
        // Reloads the same position while keeping the page offset.
        upContent(0, false)
    }

    fun updateStyle() {
        // Any running animation is stopped before its delegate is discarded.
        pageDelegate.abortAnimation()
        pageDelegate = createPageDelegate()
        // Before layout the width is 0, and onSizeChanged sizes the background once a size is
        // known.
        if (width > 0) ReadBookConfig.upBg(width, height)
    }

    fun refreshPages(count: Int) {
        curPage.invalidate()
        // The neighbours are redrawn only when count is positive.
        if (count > 0) {
            prevPage.invalidate()
            nextPage.invalidate()
        }
        curPage.binding.contentTextView.invalidate()
    }

    override fun getPageIndex(): Int = ChapterRepository.getPageIndexInChapter()

    override fun getCurrentChapter(): TextChapter? = ChapterRepository.curTextChapter

    override fun getNextChapter(): TextChapter? = ChapterRepository.nextTextChapter

    override fun getPrevChapter(): TextChapter? = ChapterRepository.prevTextChapter

    /**
     * Answered by chapter: with chapterCount 10, index 9 gives false and index 8 gives true.
     */
    override fun hasNextPage(): Boolean = ChapterRepository.curChapterIndex < ChapterRepository.chapterCount - 1

    override fun hasPrevPage(): Boolean = ChapterRepository.curChapterIndex > 0

    override fun gotoPage(idx: Int, refresh: Boolean) {
        // Sets the reading position through ChapterRepository with an empty completion callback.
        ChapterRepository.setReadPosition(idx) {}
    }

    companion object {
        /** Runs the long press posted on touch down. */
        @JvmStatic
        fun runPosted(view: ReadView) {
            // onLongPress is private, so this static entry is how the posted task reaches it.
            view.onLongPress()
        }
    }
}
