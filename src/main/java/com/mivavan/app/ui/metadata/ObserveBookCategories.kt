/*
 * Collects the category flow until cancelled, storing each emission in the view model, with null
 * stored as an empty list.
 */
package com.mivavan.app.ui.metadata

import com.mivavan.app.data.appDb

class ObserveBookCategories(
    private val model: BookMetadataViewModel
) {
    suspend operator fun invoke() =
        // 更新分类数据
        appDb.bookCatDao.flowSelect().collect { model.itemsState.value = it.orEmpty() }
}
