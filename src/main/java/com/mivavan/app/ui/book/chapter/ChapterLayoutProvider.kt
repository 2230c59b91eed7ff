/*
 * Function that ignores its receiver and index and always returns layout.
 */
package com.mivavan.app.ui.book.chapter

/**
 * 始终返回同一布局 id 的布局提供器
 */
class ChapterLayoutProvider(val layout: Int)  : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return layout
    }
}
