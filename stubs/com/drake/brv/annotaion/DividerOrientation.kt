// Stand-in for BRV (com.drake.brv), not served by Maven Central: which dividers DefaultDecoration adds.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Dividers between rows. */
    HORIZONTAL,

    /** Dividers between columns. */
    VERTICAL,
}
