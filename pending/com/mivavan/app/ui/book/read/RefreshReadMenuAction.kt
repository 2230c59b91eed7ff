package com.mivavan.app.ui.book.read

import com.mivavan.app.model.ChapterRepository

class RefreshReadMenuAction(
    private val activity: ReadBookActivity,
) {

    fun run() {
        val menu = activity.binding.readMenu
        val binding = menu.binding
        val chapter = ChapterRepository.currentChapter
        if (chapter != null) {
            menu.updateProgressBar()
            // The previous button is disabled on the first chapter and the next button on the last
            // one. Nothing is updated while no chapter is loaded.
            binding.secondTextView.isEnabled = ChapterRepository.currentIndex != 0
            binding.firstTextView
                .isEnabled = ChapterRepository.currentIndex != ChapterRepository.chapterCount - 1
        }
    }

}
