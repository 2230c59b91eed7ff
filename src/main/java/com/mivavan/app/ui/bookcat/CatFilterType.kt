/*
 * The fixed filter entries listed before the user's categories.
 */
package com.mivavan.app.ui.bookcat

/**
 * The special entries above the real categories in the category list.
 */
enum class CatFilterType {
    ALL, UNCATEGORIZED, RECENT_READ, RECENT_DOWNLOAD
}
