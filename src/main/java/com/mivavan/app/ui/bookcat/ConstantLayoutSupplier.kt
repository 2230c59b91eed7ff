/*
 * Returns the layout given at construction, ignoring item and position.
 */
package com.mivavan.app.ui.bookcat

class ConstantLayoutSupplier(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
