/*
 * Wraps one chapter as an expandable tree node for the list adapter. It reports a sublist only
 * when it has children.
 */
package com.mivavan.app.ui.book.chapter

import com.mivavan.app.data.entities.BookChapter
import com.drake.brv.item.ItemExpand

class ChapterTreeNode(val chapter: BookChapter) : ItemExpand {
    val subItems = mutableListOf<ChapterTreeNode>()
    override var itemExpand: Boolean = false
    override val itemSublist: List<ChapterTreeNode>?
        get() = if (subItems.isNotEmpty()) subItems else null
    override var itemGroupPosition: Int = 0
}
