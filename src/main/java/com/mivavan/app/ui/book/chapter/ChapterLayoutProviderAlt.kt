/*
 * Same as ChapterLayoutProvider: invoke always returns the constructor's layout.
 */
package com.mivavan.app.ui.book.chapter

class ChapterLayoutProviderAlt(val layout: Int)  : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return layout
    }
}
