/*
 * Scores each regex rule against the book text. scanResplitMatches maps every rule to its index
 * and a TextMatchResult, calling matchStats only for non-empty, non-special rules. matchStats
 * measures the gaps between match starts and reports what share of them fall within 1000..10000
 * characters.
 */
package com.mivavan.app.ui.book.chapter


/**
 * 针对规则列表做一次性的匹配扫描。
 *
 * 过程：
 * 1) 遍历规则列表
 * 2) 对非空、非特殊项调用 matchStats 计算匹配情况
 * 3) 其余项返回 (0, 0f)
 * 4) 返回 Pair<Index, TextMatchResult> 列表，供 UI 层更新
 */
internal fun scanResplitMatches(
    rules: List<RegexRuleItem>,
    bookContent: String,
): List<Pair<Int, TextMatchResult>> {
    return rules.mapIndexed { i, r ->
        if (r.regex.isNotEmpty() && !r.isSpecialItem) {
            i to matchStats(r.regex, bookContent)
        } else {
            i to TextMatchResult(0, 0f)
        }
    }
}

/**
 * 单条规则的匹配统计（正则扫描）。
 *
 * 过程：
 * 1) 用 Regex 定位最多 500 个匹配的起始位置
 * 2) 统计相邻匹配间距（即章节长度）落在 1000..10000 的比例作为合理率
 * 3) 捕获异常返回空结果
 */
private fun matchStats(
    regexStr: String,
    bookContent: String,
): TextMatchResult {
    return try {
        val re = Regex(regexStr, setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))
        val positions = re.findAll(bookContent).take(500).map { it.range.start }.toList()
        if (positions.isEmpty()) return TextMatchResult(0, 0f)

        var validCount = 0
        var reasonableCount = 0
        var total = 0

        val first = positions.first()
        // Text before a first match that is not at offset 0 counts as one more segment.
        if (first > 0) {
            total++
            validCount++
            if (first in 1000..10_000) reasonableCount++
        }

        for (idx in positions.indices) {
            val cur = positions[idx]
            val next = if (idx + 1 < positions.size) positions[idx + 1] else bookContent.length
            val len = next - cur
            total++
            val isMiddle = idx > 0 && idx < positions.size - 1
            // Only gaps after inner matches are judged, unless there are at most two matches. For
            // example, starts 0, 3000 and 5000 in 9000 characters give a total of 3, one valid
            // 2000-character gap and a rate of 100.
            if (isMiddle || positions.size <= 2) {
                validCount++
                if (len in 1000..10_000) reasonableCount++
            }
        }

        val rate = if (validCount > 0) (reasonableCount.toFloat() / validCount * 100f) else 0f
        TextMatchResult(total, rate)
    } catch (e: OutOfMemoryError) {
        TextMatchResult(0, 0f)
    } catch (e: Exception) {
        TextMatchResult(0, 0f)
    }
}
