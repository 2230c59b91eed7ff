/*
 * Maps every item and position to the single layout id it was built with.
 */
package com.mivavan.app.ui.theme


class ThemeItemLayoutAlt(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
