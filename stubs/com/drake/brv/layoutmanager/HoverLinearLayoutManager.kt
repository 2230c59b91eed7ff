// Stand-in for BRV (com.drake.brv), not served by Maven Central. The app shows no hovering
// (sticky) rows, so this is the plain linear layout.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Plain list: unlike BRV's, no ItemHover rows stay pinned.
 */
open class HoverLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout)
