/*
 * Scrolls the category list to a row or continues expanding a parent chain, choosing the work by
 * kind. Kinds 0 and 1 search the adapter's models for the first category or special item whose
 * name equals extra. They scroll to that index plus offset, pinned to the top when the layout
 * manager is linear. The secondary constructor sets kind 2, which calls expandParentsThen with the
 * chain, the next chain index and the success callback.
 */
package com.mivavan.app.ui.bookcat

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.BindingAdapter
import com.mivavan.app.data.entities.BookCat

internal class ScrollToCatRunnable(private val source: Any?, private val offset: Int, private val fragment: BookCatFragment, private val extra: Any?, private val kind: Int) : Runnable {

    /**
     * In this form offset is the current position in the chain, the chain goes in source and the
     * callback goes in extra.
     */
    constructor(fragment: BookCatFragment, chain: List<*>, offset: Int, success: () -> Unit) : this(chain, offset, fragment, success, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val catName = extra as String
                val list = (source as BindingAdapter).models
                // Nothing happens when the adapter has no models or no row matches the name.
                if (list != null) {
                    val index = list.indexOfFirst { it is BookCat && it.catName == catName }
                    if (index >= 0) {
                        // For example, a match at model index 3 with offset 1 scrolls to position
                        // 4.
                        val targetIndex = index + offset
                        val layoutManager = fragment.binding.recyclerView.layoutManager
                        val linearLayoutManager = (if (layoutManager is LinearLayoutManager) layoutManager else null)
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(targetIndex, 0)
                        } else {
                            fragment.binding.recyclerView.scrollToPosition(targetIndex)
                        }
                    }
                }
            }
            1 -> {
                val name = extra as String
                val list = (source as BindingAdapter).models
                if (list != null) {
                    val index = list.indexOfFirst { it is SpecialCategoryItem && it.name == name }
                    if (index >= 0) {
                        val targetIndex = index + offset
                        val layoutManager = fragment.binding.recyclerView.layoutManager
                        val linearLayoutManager = (if (layoutManager is LinearLayoutManager) layoutManager else null)
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(targetIndex, 0)
                        } else {
                            fragment.binding.recyclerView.scrollToPosition(targetIndex)
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val chain = source as List<String>
                @Suppress("UNCHECKED_CAST")
                val success = extra as () -> Unit
                fragment.expandParentsThen(chain, offset + 1, success)
            }
        }
    }
}
