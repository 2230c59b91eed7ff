/*
 * The system settings rows. CLEAR_CACHE's ordinal is the row that LoadCacheSizeSuspend updates.
 */
package com.mivavan.app.ui.bookshelf

/**
 * Rows of the system settings form; a row's id is its ordinal.
 */
enum class UpdateItemType {
    ABOUT,
    STORAGE,
    CLEAR_CACHE,
    APP_VERSION,
    BETA_UPDATE,
}
