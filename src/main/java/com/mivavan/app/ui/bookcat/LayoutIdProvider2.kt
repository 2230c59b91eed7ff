/*
 * Ignores both arguments and always answers with the fixed layout.
 */
package com.mivavan.app.ui.bookcat

class LayoutIdProvider2(private val layout: Int) : Function2<Any, Int, Int> {
  override fun invoke(
    models: Any,
    position: Int,
  ): Int {
    return layout
  }
}
