package com.mivavan.app.help.book

data class BookParagraphs(
    val textList: List<String>
) {
    // Hash mixes in a constant false flag before the list and a trailing zero slot
    override fun hashCode(): Int {
        // Empty list: (1237 * 31 + 1) * 31 = 1188788.
        return (false.hashCode() * 31 + textList.hashCode()) * 31
    }

    override fun toString(): String {
        return textList.joinToString("\n")
    }
}
