/*
 * Layout selector that ignores item and position and always returns layout.
 */
package com.mivavan.app.ui.system.storage

internal class ConstantLayoutFunctionB(
    private val layout: Int,
) {
    operator fun invoke(_item: Any, _position: Int): Int = layout
}
