/*
 * Ordinals double as row tags, so reordering or inserting an entry changes the tag every later row
 * gets.
 */
package com.mivavan.app.ui.book.read.config

/** The rows of the more-reading-settings form; each row is tagged with its ordinal. */
enum class ReadSettingKey {
    TEXT_HORIZONTAL_ALIGN,
    READ_PROGRESS_DISPLAY_MODE,
    LONG_PRESS_SELECT_TEXT,
    TAP_TO_OPEN_IMAGE,
    BOTTOM_SLIDER_ACTION,
    VOLUME_KEY_TURNING_PAGE,
    SCREEN_ORIENTATION,
    AUTO_SCREEN_OFF
}
