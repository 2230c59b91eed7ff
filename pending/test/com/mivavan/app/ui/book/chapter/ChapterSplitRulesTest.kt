package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.Book
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChapterSplitRulesTest {

    @Test
    fun previewSplitsWholeTitleLinesAndPutsLeadingTextInAnIntro() {
        val file = File.createTempFile("book", ".txt")
        file.writeText("序言文字\r\n第一章 开始\r\n正文一\r\n  第二章 继续\r\n正文二")
        val book = Book(bookName = "分章", bookType = "txt").apply { bookUrl = file.path }

        val chapters = ChapterFragment().parseChapters(book, "\\s*第.章 ..")

        assertEquals(listOf("简介", "第一章 开始", "第二章 继续"), chapters.map { it.title })
        // Offsets count the \r characters; the second title starts after its two leading spaces.
        assertEquals(listOf(0L to 6L, 6L to 21L, 21L to 32L), chapters.map { it.startPosition to it.endPosition })
    }

    @Test
    fun ruleScoreCountsMatchesAndTheShareOfChapterSizedGaps() {
        val text = "第1章\n" + "字".repeat(1500) + "\n第2章\n" + "字".repeat(50) + "\n第3章\n" + "字".repeat(2000) + "\n第4章\n" + "字".repeat(3000)
        val rules = listOf(RegexRuleItem("第N章", "^第\\d章$", 124), RegexRuleItem("简易分章", "", 56))

        val results = scanResplitMatches(rules, text)

        // Four titles; of the two middle gaps only the 2000-character one is chapter-sized.
        assertEquals(listOf(0 to TextMatchResult(4, 50f), 1 to TextMatchResult(0, 0f)), results)
    }
}
