/*
 * Returns the same layout id for every model and position; both arguments are ignored.
 */
package com.mivavan.app.ui.system.storage

/**
 * 按固定 layout 返回条目类型的提供者（类类型）。
 */
internal class StorageItemLayoutProvider(private val layoutResId: Int) : Function2<Any, Int, Int> {
    override fun invoke(first: Any, pos: Int) = layoutResId
}
