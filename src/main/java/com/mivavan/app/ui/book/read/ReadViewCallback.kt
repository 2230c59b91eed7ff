/*
 * Callback routed by kind that updates the read view's pages. Kind 0 removes the read-aloud
 * highlight from the page at the current reading position, but only for values 0 or 3. Kind 1
 * switches text selection on the current page. Kind 2 refreshes the status of the current,
 * previous and next pages, and any other kind applies a text colour to all three.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.databinding.ActivityBookReadBinding
import com.mivavan.app.model.ChapterRepository

internal class ReadViewCallback(
    private val binding: ActivityBookReadBinding,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val chapterIndex = p1 as Int
                // Other values leave the page unchanged. Nothing happens either when no text
                // chapter is loaded or when no page holds curCharIndex.
                if (chapterIndex == 0 || chapterIndex == 3) {
                    val curChapter = ChapterRepository.curTextChapter
                    if (curChapter != null) {
                        val page = curChapter.getPageByReadPos(ChapterRepository.curCharIndex)
                        if (page != null) {
                            page.removePageAloudSpan()
                            // The page is reloaded only after the span was removed, so the
                            // highlight disappears from the screen.
                            binding.readView.reloadPage()
                        }
                    }
                }
            }
            1 -> {
                val selectable = p1 as Boolean
                binding.readView.curPage.binding.contentTextView.setSelectAble(selectable)
            }
            2 -> {
                binding.readView.curPage.refreshStatus()
                binding.readView.prevPage.refreshStatus()
                binding.readView.nextPage.refreshStatus()
            }
            else -> {
                val textColor = p1 as Int
                binding.readView.curPage.updateStatus(textColor)
                binding.readView.prevPage.updateStatus(textColor)
                binding.readView.nextPage.updateStatus(textColor)
            }
        }
    }
}
