/*
 * Always yields its constructor's layout id, whatever the model or index.
 */
package com.mivavan.app.ui.book.mark

class HeaderLayoutProvider (private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(it: Any, index: Int): Int {
        return layout
    }
}
