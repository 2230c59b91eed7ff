/*
 * Layout selector returning the same layout id for every item and position.
 */
package com.mivavan.app.ui.system.storage

internal class ConstantLayoutFunctionA(
    private val layout: Int,
) {
    operator fun invoke(_item: Any, _position: Int): Int = layout
}
