/*
 * Holds one chapter-split rule row: its name and regex, flags marking custom, recommended and
 * special entries, and match statistics that start at -1 and 0. The flags constructor always sets
 * isRecommended to false and derives the other two booleans from bit masks.
 */
package com.mivavan.app.ui.book.chapter

data class RegexRuleItem(
    val name: String,
    val regex: String,
    val isCustom: Boolean = false,      // 是否为自定义规则
    val isRecommended: Boolean = false, // 是否为推荐
    val matchCount: Int = -1,            // 匹配数量，默认为 -1
    val matchPercent: Float = 0f,  // 占比
    val isSpecialItem: Boolean = false  // 是否为特殊项（"简易分章"或"自定义分章正则"）
) {
    // 按位掩码构造：置位 MODEL_FLAG_NOT_CUSTOM 时 isCustom 为 false，置位 TYPE_FLAG 时 isSpecialItem 为 false
    constructor(
        name: String,
        regex: String,
        flags: Int
    ) : this(
        name = name,
        regex = regex,
        isCustom = (flags and MODEL_FLAG_NOT_CUSTOM) == 0,
        isRecommended = false,
        matchCount = -1,
        matchPercent = 0f,
        isSpecialItem = (flags and TYPE_FLAG) == 0
    )

    companion object {
        const val TYPE_FLAG = 0x40
        const val MODEL_FLAG_NOT_CUSTOM = 4
    }
}
