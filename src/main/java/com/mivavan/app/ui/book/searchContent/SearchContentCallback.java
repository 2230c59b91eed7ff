package com.mivavan.app.ui.book.searchContent;

/**
 * Marker interface with no members.
 */
public interface SearchContentCallback {
}
