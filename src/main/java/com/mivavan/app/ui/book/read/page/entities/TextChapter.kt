/*
 * Holds one chapter's pages and paragraphs and converts between chapter character offsets and page
 * or paragraph numbers. Page lookups add up each page's charSize, and page starts come from each
 * page's chapterPosition.
 */
package com.mivavan.app.ui.book.read.page.entities

import com.mivavan.app.data.entities.BookChapter

/**
 * A chapter laid out into pages. position is the chapter's index in the book, chaptersSize the
 * number of chapters. Character positions count from the start of the chapter text.
 */
data class TextChapter(
    val chapter: BookChapter,
    val position: Int,
    val title: String,
    val pages: List<TextPage>,
    val chaptersSize: Int,
    val paragraphs: List<TextParagraph> = emptyList(),
) {
    val pageSize: Int get() = pages.size

    val lastIndex: Int get() = pages.lastIndex

    /** The chapter text as laid out, page after page. */
    val content: String by lazy { pages.joinToString("") { it.text } }

    /** Where reading the last page starts. */
    val lastReadLength: Int get() = getReadLength(lastIndex)

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    /** The chapter offset at which page [pageIndex] starts; 0 for an index before the first. */
    fun getReadLength(pageIndex: Int): Int {
        if (pageIndex < 0) return 0
        // An index past the end is clamped to the last page; with no pages, lastIndex is -1,
        // getOrNull gives null and the result is 0.
        return pages.getOrNull(minOf(pageIndex, lastIndex))?.chapterPosition ?: 0
    }

    /** The page holding chapter offset [charIndex]; the last page for offsets past the end. */
    fun getPageIndexByCharIndex(charIndex: Int): Int {
        var length = 0
        // Example with page sizes 100 and 120: charIndex 150 gives page 1, since 100 is not past
        // it but 220 is; charIndex 100 also gives page 1.
        pages.forEachIndexed { index, page ->
            length += page.charSize
            if (length > charIndex) return index
        }
        // With no pages, the -1 lastIndex is raised to 0.
        return lastIndex.coerceAtLeast(0)
    }

    fun getPageByReadPos(readPos: Int): TextPage? = getPage(getPageIndexByCharIndex(readPos))

    /** Where the page after the one holding [charIndex] starts, or -1 on the last page. */
    fun getNextPageLength(charIndex: Int): Int {
        val pageIndex = getPageIndexByCharIndex(charIndex)
        if (pageIndex + 1 >= pageSize) return -1
        return getReadLength(pageIndex + 1)
    }

    /** The number (from 1) of the paragraph holding chapter offset [position], or -1. */
    fun getParagraphNum(position: Int): Int {
        paragraphs.forEach { paragraph ->
            val first = paragraph.lines.firstOrNull() ?: return@forEach
            val last = paragraph.lines.last()
            // The end bound is inclusive, so the offset just past a paragraph's last character
            // still counts; the first matching paragraph wins.
            if (position >= first.chapterPosition && position <= last.chapterPosition + last.charSize) {
                return paragraph.num
            }
        }
        return -1
    }
}
