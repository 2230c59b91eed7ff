/*
 * Runs a page turn as a touch point moved by a linear Scroller. startScroll begins it;
 * computeScroll, called once per frame, hands each position to view.setTouchPoint, and a finished
 * scroll triggers onAnimationStop and then stopScroll. Subclasses draw from direction, reverse,
 * pageWidth and the three bitmaps. A button turn calls abortAnimation, setBitmaps, setStartPoint
 * and onAnimationStart in that order, so the pictures and the start point exist before the target
 * is computed.
 */
package app.pageturn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.core.view.drawToBitmap
import app.pagedirection.PageDirection
import com.mivavan.app.ui.book.read.page.ReadView
import pageturn.PageTurnState

/**
 * A way of turning pages of [view]. A turn starts with [nextPage] or [prevPage] (or a drag the
 * view hands over); the subclass moves the touch point with [startScroll] and draws the frames,
 * and fills in the new page when the turn ends. reverse marks a turn that goes back to where it
 * started.
 */
abstract class PageAnimation(view: ReadView) : PageTurnState(view) {

    /**
     * LinearInterpolator moves the touch point at constant speed across the turn.
     */
    private val scroller = Scroller(view.context, LinearInterpolator())

    @JvmField
    var direction: PageDirection = PageDirection.NONE

    @JvmField
    var reverse = false

    /** Set while the turn's scroll runs. */
    @JvmField
    var animating = false

    /**
     * Set from view.width in setBitmaps even when no pictures are taken; subclasses use it as a
     * full turn's distance.
     */
    @JvmField
    var pageWidth = 0

    @JvmField
    var hasBitmaps = false

    @JvmField
    var prevBitmap: Bitmap? = null

    @JvmField
    var curBitmap: Bitmap? = null

    @JvmField
    var nextBitmap: Bitmap? = null

    abstract fun onAnimationStart(animationDuration: Int)

    abstract fun onAnimationStop()

    abstract fun drawFrame(canvas: Canvas)

    fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        scroller.startScroll(startX, startY, dx, dy, duration)
        animating = true
        pendingRefresh = true
        view.invalidate()
    }

    /** Moves the touch point along the running scroll; ends the turn once it is done. */
    fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            view.setTouchPoint(scroller.currX.toFloat(), scroller.currY.toFloat())
        } else if (animating) {
            onAnimationStop()
            stopScroll()
        }
    }

    open fun abortAnimation() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
            onAnimationStop()
            stopScroll()
        }
    }

    fun stopScroll() {
        animating = false
        // Posted to the view's queue, so the flags reset on a later pass of the UI thread, not
        // during the current call.
        view.post {
            pendingDraw = false
            pendingRefresh = false
            hasBitmaps = false
            view.invalidate()
        }
    }

    /** Takes pictures of the three pages for the frames of a turn. */
    fun setBitmaps() {
        pageWidth = view.width
        if (view.width > 0 && view.height > 0) {
            prevBitmap = view.prevPage.drawToBitmap()
            curBitmap = view.curPage.drawToBitmap()
            nextBitmap = view.nextPage.drawToBitmap()
            hasBitmaps = true
        }
    }

    /** Turns one page forward, animated over [animationDuration] ms. */
    fun nextPage(animationDuration: Int = 300) {
        // abortAnimation first ends a running turn, with its onAnimationStop, before hasNext reads
        // the factory.
        abortAnimation()
        if (!view.pageFactory.hasNext()) return
        turn(PageDirection.NEXT, animationDuration)
    }

    /** Turns one page back, animated over [animationDuration] ms. */
    fun prevPage(animationDuration: Int = 300) {
        abortAnimation()
        if (!view.pageFactory.hasPrev()) return
        turn(PageDirection.PREV, animationDuration)
    }

    private fun turn(direction: PageDirection, animationDuration: Int) {
        this.direction = direction
        reverse = false
        setBitmaps()
        // E.g. a 1080x1920 view starts NEXT at (1080, 1728) and PREV at (0, 1728), 90% of the way
        // down the page.
        val x = if (direction == PageDirection.NEXT) view.width.toFloat() else 0f
        view.setStartPoint(x, view.height * 0.9f)
        onAnimationStart(animationDuration)
    }
}
