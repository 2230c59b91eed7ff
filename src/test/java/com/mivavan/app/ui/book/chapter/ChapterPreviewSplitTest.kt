/*
 * Checks ChapterFragment.parseChapters on a small txt file. Lines matching the title pattern start
 * chapters, text before the first title becomes an intro chapter, and positions are character
 * offsets into the file.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Native graphics finds no system font map here.
class ChapterPreviewSplitTest {

    @Test
    fun previewSplitsWholeTitleLinesAndPutsLeadingTextInAnIntro() {
        val file = File.createTempFile("book", ".txt")
        file.writeText("序言文字\r\n第一章 开始\r\n正文一\r\n  第二章 继续\r\n正文二")
        val book = Book(bookName = "分章", bookType = "txt").apply { bookUrl = file.path }

        val chapters = ChapterFragment().parseChapters(book, "\\s*第.章 ..")

        // The intro text plus its \r\n is 4 + 2 = 6 characters, so it spans 0 to 6; the leading
        // \s* lets the indented second title match.
        assertEquals(listOf("简介", "第一章 开始", "第二章 继续"), chapters.map { it.title })
        // Offsets count the \r characters; the second title starts after its two leading spaces.
        assertEquals(listOf(0L to 6L, 6L to 21L, 21L to 32L), chapters.map { it.startPosition to it.endPosition })
    }
}
