/*
 * Lays out a fixed five-paragraph chapter through ChapterPageProvider's shared view size and
 * style, then checks the pages that come out. Each test calls layout, which sets viewWidth and
 * viewHeight and calls upStyle before loadChapter, so the pages are cut for that size. The checks
 * walk the pages in order and add each page's charSize to find where the next page starts. They
 * then compare that running offset with the chapter's own lookup methods.
 */
package com.mivavan.app.ui.book.read.page.provider

import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookChapter
import com.mivavan.app.help.book.BookParagraphs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChapterPageProviderTest {

    /**
     * The third paragraph is empty and the fourth ends in a carriage return, so the layout must
     * keep every character yet give the blank paragraph no line.
     */
    private val text = listOf(
        "第一章 开端",
        "清晨的雾气还没有散去，小镇的石板路上已经响起了脚步声。".repeat(6),
        "",
        "他推开木门，看见桌上放着一封没有署名的信。\r",
        "信里只有一句话：今晚十点，老地方见。".repeat(8),
    )

    /**
     * Returns the chapter that loadChapter builds; the provider's size and style are shared, so
     * each call replaces those set by the call before.
     */
    private fun layout(width: Int, height: Int) = run {
        ChapterPageProvider.viewWidth = width
        ChapterPageProvider.viewHeight = height
        ChapterPageProvider.upStyle()
        ChapterPageProvider.loadChapter(
            Book(), BookChapter(title = "第一章 开端", index = 3), "第一章 开端", BookParagraphs(text), chaptersSize = 10
        )
    }

    @Test
    fun pagesHoldTheChapterTextInOrderAndFitTheView() {
        val chapter = layout(300, 400)

        assertTrue(chapter.pageSize > 2)
        // the pages hold every character of the chapter text, paragraph breaks included
        assertEquals(text.joinToString("\n"), chapter.content)
        // Running start offset of each page: page 0 starts at 0, page 1 at page 0's charSize, page
        // 2 at the sum of the first two, and so on.
        var position = 0
        chapter.pages.forEachIndexed { index, page ->
            assertEquals(index, page.index)
            assertEquals(position, page.chapterPosition)
            assertEquals(index, chapter.getPageIndexByCharIndex(position))
            position += page.charSize
            page.lines.forEach { line ->
                assertTrue(line.lineBottom <= ChapterPageProvider.visibleHeight)
                assertTrue(line.columns.last().end <= ChapterPageProvider.visibleWidth)
            }
        }
        // the title is drawn as such; the blank paragraph takes no line
        assertTrue(chapter.pages[0].lines[0].isTitle)
        assertEquals(4, chapter.paragraphs.size)
    }

    @Test
    fun turningOnFindsTheNextPageStartAndStopsAtTheLast() {
        val chapter = layout(300, 400)

        assertEquals(chapter.getReadLength(1), chapter.getNextPageLength(0))
        assertEquals(chapter.getReadLength(2), chapter.getNextPageLength(chapter.getReadLength(1) + 1))
        // Past the last page start there is no next page, so the lookup gives -1.
        assertEquals(-1, chapter.getNextPageLength(chapter.lastReadLength))
        // a paragraph is found by any of its characters
        val fourth = text.take(3).sumOf { it.length + 1 }
        assertEquals(3, chapter.getParagraphNum(fourth + 5))
    }

    @Test
    fun aSmallerViewTakesMorePages() {
        val big = layout(800, 1200).pageSize
        // The same text in half the width and height must need more pages than in the larger view.
        val small = layout(400, 600).pageSize

        assertTrue(small > big)
    }
}
