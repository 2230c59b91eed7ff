/*
 * Each row's tag is derived from its ordinal, so entries must stay in the order the form adds
 * them, and inserting one shifts every later tag: a slider at ordinal 12 is tagged 12, and a
 * non-slider row at ordinal 0 is tagged 1000.
 */
package com.mivavan.app.ui.book.read.config

/**
 * The rows of the reading-style form, in the order the form adds them. Sliders are tagged with the
 * plain ordinal, every other row with ordinal + 1000.
 */
enum class StyleFormItem {
    THEME_SELECTOR,
    STYLE_CONFIG_TYPE,
    TITLE_COLOR,
    CONTENT_COLOR,
    INFO_COLOR,
    HIGHLIGHT_COLOR,
    BACKGROUND_COLOR_OR_IMAGE,
    BACKGROUND_COLOR,
    BACKGROUND_IMAGE,
    BACKGROUND_TILE_MODE,
    BACKGROUND_BLUR_RADIUS,
    FONTSIZE_SHARE_TYPE,
    CONTENT_FONTSIZE,
    TITLE_FONTSIZE,
    LINE_SPACE,
    PARAGRAPH_SPACE,
    WORD_SPACE,
    CONTENT_HOR_SPACE,
    INFO_TOP_SPACE_TO_SCREEN,
    CONTENT_TOP_SPACE_TO_INFO,
    TITLE_BOTTOM_SPACE_TO_CONTENT,
    CONTENT_BOTTOM_SPACE_TO_INFO,
    INFO_BOTTOM_SPACE_TO_SCREEN,
    FONT_SHARE_TYPE,
    TITLE_FONT,
    CONTENT_FONT,
    INFO_FONT,
    DELETE_OR_RESET
}
