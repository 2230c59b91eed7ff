/*
 * Rebuilds the category list in the fragment's RecyclerView from a fresh list of categories, then
 * schedules what should happen next. On any load after the first, it first records which
 * categories are expanded. After setting the models, it does one of three things: posts a delayed
 * scroll to the current category (mode 0), posts a re-expand of the recorded names (mode 1), or
 * just marks the first load as done. Both Ref flags belong to the caller and are changed here.
 */
package com.mivavan.app.ui.bookcat

import com.mivavan.app.data.entities.BookCat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import kotlin.jvm.internal.Ref

fun BookCatLoadSuspend(
    isFirstLoad: Ref.BooleanRef,
    fragment: BookCatFragment,
    list: List<BookCat>,
    needExpandToHighlight: Ref.BooleanRef
) {
    if (!isFirstLoad.element) {
        // Saved names replace the old set only when the adapter already has models; if models is
        // null the previous set is kept.
        fragment.expandedCatNames.let { names ->
            fragment.binding.recyclerView.bindingAdapter.models?.let { models ->
                names.clear()
                models.forEach {
                    if (it is BookCat && it.itemExpand) names.add(it.catName)
                }
            }
        }
    }
    fragment.catsById.clear()
    list.forEach { fragment.catsById[it.catId] = it }
    val displayList = ArrayList<Any>()
    displayList.add(SpecialCategoryItem("全部", CatFilterType.ALL))
    displayList.add(SpecialCategoryItem("未分类", CatFilterType.UNCATEGORIZED))
    // While moving, only the "all" and "uncategorized" rows come before the categories. Otherwise
    // four special rows do.
    if (!fragment.isMoving) {
        displayList.add(SpecialCategoryItem("最近阅读", CatFilterType.RECENT_READ))
        displayList.add(SpecialCategoryItem("最近下载", CatFilterType.RECENT_DOWNLOAD))
    }
    displayList.addAll(list)
    fragment.binding.recyclerView.models = displayList
    // Highlighting takes priority. The expanded set is cleared so that mode 0 can rebuild it from
    // the target's parent chain after 300 ms.
    if (needExpandToHighlight.element) {
        needExpandToHighlight.element = false
        isFirstLoad.element = false
        fragment.expandedCatNames.clear()
        fragment.binding.recyclerView.postDelayed(
            BookCatScrollTask(
                fragment,
                0,
            ),
            300,
        )
    } else if (!isFirstLoad.element && fragment.expandedCatNames.isNotEmpty()) {
        // Restores the expansion recorded at the top of this call. The first-load flag is already
        // false on this path.
        fragment.binding.recyclerView.post(
            BookCatScrollTask(
                fragment,
                1,
            ),
        )
    } else {
        isFirstLoad.element = false
    }
}
