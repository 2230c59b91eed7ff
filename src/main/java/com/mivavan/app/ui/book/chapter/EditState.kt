package com.mivavan.app.ui.book.chapter

/**
 * What the chapter editor's bottom panel is doing: searching, replacing, editing, or nothing.
 */
enum class EditState {
    /**
     * NONE comes last, so its ordinal is 3, and SEARCH is 0.
     */
    SEARCH, REPLACE, EDIT, NONE
}
