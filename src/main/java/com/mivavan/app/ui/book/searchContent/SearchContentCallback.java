package com.mivavan.app.ui.book.searchContent;

/**
 * Told when a hit of the search list is clicked.
 */
public interface SearchContentCallback {
    void onResultClick(int position, SearchResultItem item);
}
