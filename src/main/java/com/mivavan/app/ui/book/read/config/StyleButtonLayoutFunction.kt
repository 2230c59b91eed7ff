/*
 * A layout picker that returns the one stored layout id for every model and position.
 */
package com.mivavan.app.ui.book.read.config

class StyleButtonLayoutFunction(private val layoutId: Int) : (Any, Int) -> Int {

    override fun invoke(any: Any, i: Int): Int {
        return layoutId
    }
}
