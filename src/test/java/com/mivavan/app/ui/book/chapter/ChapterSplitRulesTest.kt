/*
 * Checks scanResplitMatches, which scores each rule by its number of title matches and the
 * percentage of gaps between titles that are chapter-sized. The rule with an empty pattern scores
 * zero.
 */
package com.mivavan.app.ui.book.chapter

import org.junit.Assert.assertEquals
import org.junit.Test

class ChapterSplitRulesTest {

    @Test
    fun ruleScoreCountsMatchesAndTheShareOfChapterSizedGaps() {
        val text = "第1章\n" + "字".repeat(1500) + "\n第2章\n" + "字".repeat(50) + "\n第3章\n" + "字".repeat(2000) + "\n第4章\n" + "字".repeat(3000)
        val rules = listOf(RegexRuleItem("第N章", "^第\\d章$", 124), RegexRuleItem("简易分章", "", 56))

        val results = scanResplitMatches(rules, text)

        // Four titles; of the two middle gaps only the 2000-character one is chapter-sized.
        assertEquals(listOf(0 to TextMatchResult(4, 50f), 1 to TextMatchResult(0, 0f)), results)
    }
}
