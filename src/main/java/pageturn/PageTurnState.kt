/*
 * An abstract base whose two flags, exposed as plain Java fields, subclasses set and clear during
 * a turn on view.
 */
package pageturn

import com.mivavan.app.ui.book.read.page.ReadView

/**
 * The state of a page turn on [view]: pendingDraw while the finger has moved the page,
 * pendingRefresh while the turn still has frames to draw.
 */
abstract class PageTurnState(@JvmField val view: ReadView) {
    @JvmField
    var pendingDraw = false

    @JvmField
    var pendingRefresh = false
}
