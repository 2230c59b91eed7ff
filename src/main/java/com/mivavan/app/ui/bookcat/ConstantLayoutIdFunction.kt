/*
 * Returns the same layout id for every item and position given.
 */
package com.mivavan.app.ui.bookcat

internal class ConstantLayoutIdFunction(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
