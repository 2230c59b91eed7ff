/*
 * One function object handles several ReadBookActivity callbacks, and kind picks which: touch
 * handling, a colour reset followed by recreate, a layout refresh, storing a chapter list, a menu
 * icon update, a back press, and by default one step of auto paging. The auto paging step builds
 * up fractional pixels on the activity across calls. It then either scrolls the content view or
 * turns to the next page once a full view height has built up.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.service.BaseReadAloudService
import com.mivavan.app.data.entities.BookChapter
import app.pagedirection.PageDirection

internal class ReadBookCallback(
    private val activity: ReadBookActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // true means pressed. On release the content is redrawn, and the page offset is
                // reset only when read-aloud is not paused.
                val isTouchDown = p1 as Boolean
                if (isTouchDown) {
                    activity.onContentPressed()
                } else {
                    activity.upContent(resetPageOffset = !BaseReadAloudService.pause)
                }
            }
            1 -> {
                ReadBookConfig.curConfig.resetTempColors()
                activity.recreate()
            }
            2 -> {
                activity.refreshLayout()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val chapterList = p1 as List<BookChapter>
                activity.viewModel.chapterList = chapterList
            }
            4 -> {
                activity.binding.readMenu.updateButtonIcons()
            }
            5 -> {
                // back press: leave search results, stop auto paging or close
                when {
                    activity.isShowingSearchResult -> activity.exitSearchMenu()
                    activity.isAutoPage -> activity.stopAutoPage()
                    else -> activity.finish()
                }
            }
            else -> {
                // one auto page step; p1 is the elapsed time
                val seconds = p1 as Double
                if (activity.isAutoPagePaused() || activity.isAutoPageHeld) return
                // Example: autoReadSpeed 10 gives 10000, so on a 2000-pixel view a step of 0.016
                // seconds adds 2000 / 10000 * 0.016 = 0.0032 pixels.
                val scrollHeight = ReadBookConfig.autoReadSpeed * 1000.0
                val pixelsPerSecond = activity.binding.readView.height
                val increment = pixelsPerSecond / scrollHeight * seconds
                activity.autoPagePixels += increment
                println("needMovePixels: ${activity.autoPagePixels}")
                // Amounts below one pixel are kept and summed with later steps. Once one pixel is
                // reached, the whole part is applied and the reset drops the fraction.
                if (activity.autoPagePixels < 1) return
                var intPixels = activity.autoPagePixels.toInt()
                if (intPixels < 1) intPixels = 1
                activity.autoPagePixels = 0.0
                // Animation mode 3 scrolls the content view directly. Other modes add up the
                // pixels and turn one page each time a full view height has built up.
                if (ReadBookConfig.autoPageAnim == 3) {
                    activity.binding.readView.curPage.binding.contentTextView.scroll(-intPixels)
                } else {
                    activity.autoPageDistance += intPixels
                    if (activity.autoPageDistance >= pixelsPerSecond) {
                        activity.autoPageDistance = 0
                        // Auto paging stops when no next page can be turned.
                        if (!activity.binding.readView.turnPage(PageDirection.NEXT)) {
                            activity.stopAutoPage()
                        }
                    } else {
                        // Until a full height has built up, the view is only redrawn.
                        activity.binding.readView.invalidate()
                    }
                }
            }
        }
    }
}
