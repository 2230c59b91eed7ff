/*
 * Two-argument function that ignores its arguments and always returns the stored layout value.
 */
package com.mivavan.app.ui.book.chapter

import kotlin.jvm.internal.Lambda

class ChapterLayoutFunction(
    private val layout: Int
) : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(p1: Any, p2: Int): Int = layout
}
