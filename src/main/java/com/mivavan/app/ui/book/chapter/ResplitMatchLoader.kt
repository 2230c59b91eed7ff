/*
 * Fills in match statistics for the dialog's rules. It reads the text and scans the rules on the
 * IO dispatcher, copies the results in, and sorts ordinary rules by match count with special items
 * last. It then marks one recommended rule and pushes the list to the recycler view.
 */
package com.mivavan.app.ui.book.chapter

import com.drake.brv.utils.models
import com.mivavan.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChapterResplitDialog.loadResplitMatches(book: Book) {
    // 读取正文内容
    val bookContent = withContext(Dispatchers.IO) { loadBookContent(book) }
    // When the text cannot be read, the rules and the UI are left as they were.
    if (bookContent == null) return

    // 计算每条规则的匹配情况（用Pair保存到list中）
    val results = withContext(Dispatchers.IO) {
        scanResplitMatches(rules, bookContent)
    }

    // 将匹配结果写回到 RegexRuleItem 中
    for ((idx, r) in results) {
        val rule = rules[idx]
        if (rule.regex.isNotEmpty() && !rule.isSpecialItem) {
            rules[idx] = rule.copy(matchCount = r.matchCount, matchPercent = r.matchPercent)
        }
    }

    // 分离特殊项与普通项
    val specialItems = rules.filter { it.isSpecialItem }
    val normalItems = rules.filter { !it.isSpecialItem }

    // 仅对普通项排序
    val sortedNormalItems = normalItems
        .sortedWith(compareByDescending<RegexRuleItem> { it.matchCount })

    // 合并回原列表：普通项在前，特殊项在后
    val finalList = sortedNormalItems + specialItems

    rules.clear()
    rules.addAll(finalList)

    // 在普通项中推荐第一个匹配度超过 70% 的规则
    if (sortedNormalItems.isNotEmpty()) {
        // Only the first rule in count order above 70% is marked, not the one with the highest
        // percentage.
        val best = sortedNormalItems.firstOrNull { it.matchPercent > 70f }
        if (best != null) {
            val bestIdx = rules.indexOf(best)
            if (bestIdx >= 0) {
                rules[bestIdx] = best.copy(isRecommended = true)
            }
        }
    }

    // 更新UI
    binding.tvTopbarMessage.text = "已按匹配度排序，请选择合适的规则"

    binding.recyclerView.models = rules
}
