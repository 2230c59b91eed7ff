// Stand-in for BRV (com.drake.brv), not served by Maven Central. The app shows no hovering
// (sticky) rows, so this is the plain grid layout.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Plain grid: unlike BRV's, no ItemHover rows stay pinned.
 */
open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = GridLayoutManager.VERTICAL,
    reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
