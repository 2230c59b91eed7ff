/*
 * Sends each search edit to the view model's searchQuery (null becomes empty) and leaves submit to
 * SearchView's default handling.
 */
package com.mivavan.app.ui.book.font

import androidx.appcompat.widget.SearchView

/** SearchView 查询监听器 */
class SearchQueryListener(val activity: FontManagerActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?) = false
    override fun onQueryTextChange(newText: String?): Boolean {
        activity.viewModel.searchQuery.value = newText ?: ""
        return true
    }
}
