/*
 * Returns its fixed layout id, whatever item and position it is passed.
 */
package com.mivavan.app.ui.bookcat

internal class ConstantLayoutIdFunctionAlt(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
