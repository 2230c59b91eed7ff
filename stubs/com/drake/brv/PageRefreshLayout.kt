// Stand-in for BRV's PageRefreshLayout (com.drake.brv), not served by Maven Central. Built on
// androidx SwipeRefreshLayout: the served SmartRefreshLayout (refresh-layout-kernel) is compiled
// against the old android.support library and cannot be extended here.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh layout around a list; the app's loaders call [finish] when their data is in. */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** Ends the refresh in progress (decompiled callers: static t(layout)). */
    fun finish() {
        // This only stops the spinner; BRV's finish also ends a load-more and updates its paging
        // state.
        isRefreshing = false
    }
}
