// Stand-in for BRV (com.drake.brv), not served by Maven Central: a model that can be dragged.
package com.drake.brv.item

/** A row DefaultItemTouchCallback lets the user drag, in the ItemTouchHelper directions given. */
interface ItemDrag {
    var itemOrientationDrag: Int
}
