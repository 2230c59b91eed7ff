/*
 * Supplies one fixed layout id for every item position.
 */
package com.mivavan.app.ui.book.note

/**
 * Function object that ignores both arguments and always returns layout.
 */
class LayoutIdSupplierTwo(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
