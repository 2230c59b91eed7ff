/*
 * Dispatches two-argument TagFragment callbacks by kind. Any kind other than 0 or 1 configures the
 * list adapter: it registers the header and tag row layouts, sets TagFragmentAction kind 1 as the
 * binder, and attaches this class with kinds 0 and 1 as click and long-click handlers on the row
 * root. Clicks go through selectionHelper and long presses through its manager, and both then
 * rebuild the top bar.
 */
package com.mivavan.app.ui.bookcat

import com.drake.brv.BindingAdapter
import com.mivavan.app.R
import com.mivavan.app.data.entities.Tag

/** TagFragment 中按 kind 分派的双参数回调：标签点击、长按与列表初始化。 */
internal class TagFragmentListener(private val fragment: TagFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    val holder = p1 as BindingAdapter.BindingViewHolder
                    val tag = holder.getModel<Tag>()
                    selectionHelper.handleItemClick(tag, holder.layoutPosition) { }
                    dismissFragment()
                    buildTopBar()
                }
                1 -> {
                    val holder = p1 as BindingAdapter.BindingViewHolder
                    val tag = holder.getModel<Tag>()
                    val helper = selectionHelper
                    val layoutPosition = holder.layoutPosition
                    val manager = helper.manager
                    // 未处于多选模式时，长按进入多选并选中当前标签
                    if (!manager.isSelectionMode) {
                        manager.isSelectionMode = true
                        manager.select(tag)
                    } else {
                        // Example: with selection mode off, a long press on tag A turns the mode
                        // on and selects A. A later long press on B toggles B in, and another on A
                        // toggles A out.
                        helper.toggleItem(layoutPosition, tag)
                    }
                    updateTitle()
                    buildTopBar()
                }
                else -> {
                    val adapter = p1 as BindingAdapter

                    adapter.addType<SearchHeaderItem>(R.layout.common_search_header)
                    adapter.addType<Tag>(R.layout.common_channel_config_tag_item)
                    adapter.onBind(TagFragmentAction(fragment, 1))
                    adapter.onClick(R.id.ll_tag_root, block = TagFragmentListener(fragment, 0))
                    adapter.onLongClick(R.id.ll_tag_root, block = TagFragmentListener(fragment, 1))
                }
            }
        }
    }
}
