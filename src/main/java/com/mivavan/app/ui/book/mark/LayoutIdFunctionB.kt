/*
 * Returns the fixed constructor layout for any item and any position.
 */
package com.mivavan.app.ui.book.mark

class LayoutIdFunctionB(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
