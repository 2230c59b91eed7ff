/*
 * Starts CommonActivity to host a given fragment. The fragment's class name, the title bar flag
 * and the arguments bundle travel as extras under fragment_class, hide_title_bar and
 * fragment_args. These keys must match the ones CommonActivity reads.
 */
package com.mivavan.app.ui.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mivavan.app.ui.main.CommonActivity

/** Opens screens that are hosted in [CommonActivity]. */
object MathFunction {
    /** Shows [fragmentClass] (with [args] as its arguments) in a new CommonActivity. */
    @JvmStatic
    fun startFragmentActivity(
        activity: Activity,
        fragmentClass: Class<out Fragment>,
        hideTitleBar: Boolean,
        args: Bundle?,
    ) {
        activity.startActivity(
            Intent(activity, CommonActivity::class.java)
                .putExtra("fragment_class", fragmentClass.name)
                .putExtra("hide_title_bar", hideTitleBar)
                .putExtra("fragment_args", args)
        )
    }
}
