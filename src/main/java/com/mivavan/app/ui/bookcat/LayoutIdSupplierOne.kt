/*
 * Item layout chooser giving the constructor's layout id whatever item or index is passed.
 */
package com.mivavan.app.ui.bookcat

class LayoutIdSupplierOne(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
