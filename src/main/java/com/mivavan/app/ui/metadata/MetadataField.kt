/*
 * Names each book field that the metadata screen can edit separately.
 */
package com.mivavan.app.ui.metadata

/** The book fields the metadata screen edits one at a time. */
enum class MetadataField {
    BOOK_NAME, SHORT_NAME, AUTHOR, TAGS, DESCRIPTION, COMMENT
}
