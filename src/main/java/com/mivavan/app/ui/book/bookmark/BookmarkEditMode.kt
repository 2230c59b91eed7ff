package com.mivavan.app.ui.book.bookmark

/**
 * The two modes of the quick edit dialog: edit the selected text, or replace it everywhere.
 */
enum class BookmarkEditMode {
    /**
     * The order fixes the ordinals: QuickEdit is 0 and ReplaceAll is 1.
     */
    QuickEdit, ReplaceAll
}
