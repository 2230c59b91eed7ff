/*
 * Sets up the category list adapter and handles row clicks, choosing the work by kind. Kind 0
 * registers three row types, a binder, drag support and a click handler on the row root. That
 * handler is a new instance of this class with kind 1, which reacts to the clicked row. In moving
 * mode a click moves the selected books into the clicked category. Otherwise it selects that
 * category, posts an upBookshelf event and closes the fragment.
 */
package com.mivavan.app.ui.bookcat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookCat
import kotlinx.coroutines.launch
import utils.selectCat

internal class BookCatListSetup(private val fragment: BookCatFragment, private val kind: Int) : Function2<Any?, Any?, Unit> {


    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val onBind = p1 as BindingAdapter
                onBind.addType<EmptyStub>(R.layout.common_search_header)
                onBind.addType<SpecialCategoryItem>(R.layout.bookshelf_cat_item)
                onBind.addType<BookCat>(R.layout.bookshelf_cat_item)
                onBind.onBind(CatItemBinder(fragment, 1))
                val touchCallback = BookCatItemTouchCallback(onBind)
                val itemTouchHelper = ItemTouchHelper(touchCallback)
                itemTouchHelper.attachToRecyclerView(onBind.rv)
                onBind.itemTouchHelper = itemTouchHelper
                // The handler reuses this class with kind 1, so p1 there is the clicked view
                // holder, not the adapter.
                onBind.onClick(R.id.ll_root, block = BookCatListSetup(fragment, 1))
            }
            else -> {
                // Only BookCat and SpecialCategoryItem models are handled; any other row model,
                // such as the header stub, is ignored.
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>()
                if (item is BookCat) {
                    if (fragment.isMoving) {
                        fragment.lifecycleScope.launch {
                            fragment.moveSelectedToCat(item)
                        }
                    } else {
                        selectCat(fragment, item.catName)
                        LiveEventBus.get<String>("upBookshelf").post("")
                        fragment.dismissOrFinish()
                    }
                } else if (item is SpecialCategoryItem) {
                    if (fragment.isMoving) {
                        // Only the uncategorized special item accepts a move; clicking any other
                        // special item while moving does nothing.
                        if (item.type == CatFilterType.UNCATEGORIZED) {
                            fragment.lifecycleScope.launch {
                                fragment.moveUncategorized()
                            }
                        }
                    } else {
                        // Special items are selected by their display name, the same way real
                        // categories are selected by catName.
                        selectCat(fragment, item.name)
                        LiveEventBus.get<String>("upBookshelf").post("")
                        fragment.dismissOrFinish()
                    }
                }
            }
        }
    }
}
