/*
 * Builds lightColors once, when the object is first used, passing its ten colours in SummitColors'
 * declaration order with true for isLight. The init block runs at that same first use, right after
 * lightColors is built.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The light colour set is shared by every caller of the default colour scheme. Changing a field
 * here affects all of them.
 */
object SummitPalettes {

    // --- 浅色定义 ---
    @JvmField
    val lightColors = SummitColors(
        Color(0xFFF7F5F2), Color(0xFFFFFFFF), Color(0xFFF0EEE9),
        Color(0xFF7A8F86), Color(0xFF333333), Color(0xFF666666),
        Color(0xFF999999), Color(0xFFE0DCD6), Color(0xFFB86E6E),
        Color(0xFF8F9E7A), true
    )

    // 深色配色：构造后未保存
    init {
        SummitColors(
            Color(0xFF1A1A1A), Color(0xFF2C2C2C), Color(0xFF383838),
            Color(0xFF8DA399), Color(0xFFE0E0E0), Color(0xFFAAAAAA),
            Color(0xFF777777), Color(0xFF444444), Color(0xFFCF8686),
            Color(0xFFA6B591), false
        )
    }
}
