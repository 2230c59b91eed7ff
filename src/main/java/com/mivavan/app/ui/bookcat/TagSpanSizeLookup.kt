/*
 * Gives each position in the tag grid its column span: items of the common_search_header view type
 * fill a whole row of the fragment's spanCount, and every other position takes one cell. It reads
 * the fragment's binding on each call, so it only works while the fragment's view exists.
 */
package com.mivavan.app.ui.bookcat

import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R

class TagSpanSizeLookup(private val fragment: TagFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val recyclerView = fragment.binding.rvTags
        val adapter = recyclerView.bindingAdapter
        // 检查位置是否有效，避免在数据更新时访问越界的位置
        if (position < 0 || position >= adapter.itemCount) {
            return 1
        }
        val viewType = adapter.getItemViewType(position)
        return if (viewType == R.layout.common_search_header) {
            // 分类标题占据整行
            fragment.spanCount
        } else {
            // 内容项占据一个格子
            1
        }
    }
}
