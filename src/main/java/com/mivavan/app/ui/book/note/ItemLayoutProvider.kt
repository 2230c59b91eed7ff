/*
 * Returns the same layout id for every model and position given.
 */
package com.mivavan.app.ui.book.note

/**
 * 布局 provider
 */
class ItemLayoutProvider(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(p1 : Any, p2: Int): Int {
        return layout
    }
}
