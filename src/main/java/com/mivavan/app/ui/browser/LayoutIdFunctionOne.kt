/*
 * Returns the stored layout id for every call, ignoring both arguments.
 */
package com.mivavan.app.ui.browser

class LayoutIdFunctionOne(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
