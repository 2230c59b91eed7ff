/*
 * The bookshelf settings rows. Code that looks a row up by id uses the ordinal, so reordering the
 * entries changes the row ids.
 */
package com.mivavan.app.ui.bookshelf

/**
 * Rows of the bookshelf settings form; a row's id is its ordinal.
 */
enum class BookshelfSettingKey {
    GRID_OR_LIST,
    GRID_BOOK_NUMBERS_PER_LINE,
    GRID_ROW_SPACING,
    GRID_COL_SPACING,
    LIST_ROW_HEIGHT,
    SHOW_CAT_NUMBERS,
    ORDER_FILE,
    ORDER_CAT,
    SYNC_FOLDER,
    IMPORT_KEEP_ORIGIN_FOLDER,
    IGNORE_SELF_COLOR,
    CONTINUE_READING_ACTION,
    AUTO_RESUME_LAST_READ,
}
