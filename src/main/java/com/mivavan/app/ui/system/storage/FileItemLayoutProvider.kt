/*
 * Returns the same layout id for every model and position, ignoring both arguments.
 */
package com.mivavan.app.ui.system.storage

/**
 * 按固定 layout 返回条目类型的提供者（接口类型）。
 */
internal class FileItemLayoutProvider(private val layoutResId: Int) : Function2<Any, Int, Int> {
    override fun invoke(first: Any, pos: Int) = layoutResId
}
