/*
 * Handles a tap on a chapter entry. When index is inside chapters, it takes that chapter title and
 * starts BookNoteSearchCoroutine with the book and the container's Activity.
 */
package com.mivavan.app.ui.book.read

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.mivavan.app.data.entities.Book

/**
 * 点击章节处理函数
 */
class ChapterClickListener(
    index: Int,
    chapters: MutableList<String>,
    container: LinearLayout,
    book: Book
) : View.OnClickListener {

    private val index: Int

    private val chapters: MutableList<String>

    private val container: LinearLayout

    private val book: Book

    init {
        this.index = index
        this.chapters = chapters
        this.container = container
        this.book = book
    }

    override fun onClick(v: View) {
        // An index at or past chapters.size makes the tap do nothing.
        if (index < chapters.size) {
            val activity = container.context as Activity
            val chapter = chapters[index]
            BookNoteSearchCoroutine.launch(book, chapter, activity)
        }
    }
}
