// Stand-in for BRV (com.drake.brv), not served by Maven Central: a model's nesting level.
package com.drake.brv.item

/** Nesting level of a row; an expanded row's sub-items get its depth + 1. */
interface ItemDepth {
    var itemDepth: Int
}
