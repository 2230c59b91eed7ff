/*
 * Applies the same header-spanning rule, but spanCount is read from a shared IntRef on every call.
 * Changing its element therefore alters header width without replacing this lookup.
 */
package com.mivavan.app.ui.main

import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import kotlin.jvm.internal.Ref

class InitRecyclerViewSpanSizeLookup(
    private val activity: MainActivity,
    private val spanCount: Ref.IntRef,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(pos: Int): Int {
        if (pos < 0) return 1
        val adapter = activity.binding.recyclerView.bindingAdapter

        return if (adapter.getItemViewType(pos) == R.layout.bookshelf_header) {
            spanCount.element
        } else {
            1
        }
    }

}
