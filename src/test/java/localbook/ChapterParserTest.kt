/*
 * Checks ChapterParser on plain-text books. book() writes the text to a temporary file and returns
 * a txt Book pointing at it, optionally with its own chapter pattern. Chapters are expected to be
 * numbered from 0, with text before the first title collected under 简介. Each chapter's end should
 * equal the next one's start, and the last chapter should end at the text's length.
 */
package localbook

import com.mivavan.app.data.entities.Book
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ChapterParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun book(text: String, pattern: String = ""): Book {
        val file = folder.newFile("book.txt").apply { writeText(text) }
        return Book(bookName = "book", bookType = "txt", chapterPattern = pattern).apply { bookUrl = file.path }
    }

    @Test
    fun titleLinesStartChaptersAndTextBeforeThemIsTheIntro() {
        // The 第二章 in the middle of the long line is expected not to start a chapter. The CRLF line
        // ends and the leading spaces count in the offsets.
        val text = "前言几句\r\n  第一章 开端\r\n他说第二章的事情要从很久很久以前的一个夏天开始讲起，那时候大家都还很年轻也很快乐\r\n第二章 相遇\n尾声"
        val chapters = ChapterParser.getLocalTxtChapterList(book(text))

        assertEquals(listOf("简介", "第一章 开端", "第二章 相遇"), chapters.map { it.title })
        assertEquals(listOf(0, 1, 2), chapters.map { it.index })
        // a chapter starts at its title, leading blanks skipped, and ends where the next one starts
        assertEquals(text.indexOf("第一章").toLong(), chapters[1].start)
        assertEquals(chapters[1].start, chapters[0].end)
        assertEquals(text.indexOf("第二章 相遇").toLong(), chapters[1].end)
        assertEquals(text.length.toLong(), chapters[2].end)
    }

    @Test
    fun theBooksOwnPatternReplacesTheBuiltInRule() {
        val text = "Chapter 1\nabc\n第一章\nChapter 2\ndef"
        val chapters = ChapterParser.getLocalTxtChapterList(book(text, "^Chapter \\d+$"))

        assertEquals(listOf("Chapter 1", "Chapter 2"), chapters.map { it.title })
    }

    @Test
    fun aBookWithoutTitlesIsCutIntoPiecesAtLineEnds() {
        // 250 lines of 100 characters each, 25000 in all, with no title line. The first piece is
        // expected to end after 101 whole lines, at 10100.
        val line = "一".repeat(99) + "\n"
        val text = line.repeat(250)
        val chapters = ChapterParser.splitChapters("id", text, ChapterParser.DEFAULT_PATTERN)

        assertEquals(listOf("第1章", "第2章", "第3章"), chapters.map { it.title })
        assertEquals(10100L, chapters[0].end)
        assertEquals(chapters[0].end, chapters[1].start)
        assertEquals(text.length.toLong(), chapters.last().end)
    }
}
