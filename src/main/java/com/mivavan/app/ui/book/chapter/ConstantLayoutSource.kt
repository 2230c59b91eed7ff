/*
 * Callable as layout(item, position), for APIs that take a layout-selecting function.
 */
package com.mivavan.app.ui.book.chapter

// 无论条目与位置，始终返回同一布局
class ConstantLayoutSource(private val layout: Int) : kotlin.Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
