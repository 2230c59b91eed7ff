/*
 * Two origins, bookshelf or reader, that the metadata screen is opened from.
 */
package com.mivavan.app.ui.metadata

/** Where the metadata screen was opened from; it picks the screen's colours. */
enum class MetadataSource {
    BOOKSHELF, READER
}
