/*
 * Gives bookshelf header rows, whose view type equals the bookshelf_header layout id, the full
 * spanCount width. Every other row, and any negative position, takes one cell.
 */
package com.mivavan.app.ui.main

import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R

class ConfigurationChangedSpanSizeLookup(
    private val activity: MainActivity,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(pos: Int): Int {
        if (pos < 0) return 1
        val adapter = activity.binding.recyclerView.bindingAdapter

        return if (adapter.getItemViewType(pos) == R.layout.bookshelf_header) {
            spanCount
        } else {
            1
        }
    }

}
