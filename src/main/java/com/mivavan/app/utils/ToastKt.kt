/*
 * Shows Toast messages through Context.showToast, where the Fragment and string-resource helpers
 * both end up; non-Activity contexts are ignored, and the toast runs at once on the main thread or
 * is posted to UiThreadHolder.mainHandler from any other thread.
 */
package com.mivavan.app.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Toasts are only shown from activity contexts
    if (this !is Activity) {
        return
    }
    // Wrapping the call in a lambda lets both the direct and posted paths run the same toast.
    val t = { Toast.makeText(this, message, duration).show() }
    if (UiThreadHolder.mainThread == Thread.currentThread()) {
        t.invoke()
        return
    }
    UiThreadHolder.mainHandler.post { t.invoke() }
}

fun Fragment.showFragmentToast(message: String) {
    // requireActivity throws when the fragment is not attached to an activity.
    val activity: Activity = this.requireActivity()
    activity.showToast(message)
}

fun Context.showToastResource(@StringRes resId: Int) {
    this.showToast(this.getString(resId))
}
