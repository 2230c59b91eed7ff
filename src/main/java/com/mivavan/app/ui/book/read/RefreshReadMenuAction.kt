/*
 * Updates the read menu's progress bar and chapter buttons, but only when a text chapter is
 * loaded.
 */
package com.mivavan.app.ui.book.read

import com.mivavan.app.model.ChapterRepository

class RefreshReadMenuAction(
    private val activity: ReadBookActivity,
) {

    fun run() {
        val menu = activity.binding.readMenu
        val binding = menu.binding
        val chapter = ChapterRepository.curTextChapter
        if (chapter != null) {
            menu.updateProgressBar()
            // Index 0 disables the previous button. With 10 chapters, index 9 disables the next
            // button.
            binding.tvPre.isEnabled = ChapterRepository.curChapterIndex != 0
            binding.tvNext
                .isEnabled = ChapterRepository.curChapterIndex != ChapterRepository.chapterCount - 1
        }
    }

}
