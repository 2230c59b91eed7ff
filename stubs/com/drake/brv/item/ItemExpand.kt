// Stand-in for BRV (com.drake.brv), not served by Maven Central: a model that can show sub-items.
package com.drake.brv.item

/** A row whose [itemSublist] BindingAdapter.expand shows under it and collapse hides. */
interface ItemExpand {
    var itemExpand: Boolean

    val itemSublist: List<Any?>?

    /** Index of this item in its parent's sublist, set when the parent expands. */
    var itemGroupPosition: Int
}
