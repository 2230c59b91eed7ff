/*
 * Reads and sets the look of an activity's system bars. The navigation bar's gravity comes from
 * the decor view's bar-background child, so it is only meaningful once the decor view exists. The
 * height comes from the platform's dimension resource, looked up by name. The colour helpers write
 * straight to the window, and icon contrast goes through a WindowInsetsControllerCompat built for
 * each call.
 */
package com.mivavan.app.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat

/** The app's status- and navigation-bar helpers. */
object SystemBarUtils {

    /** Gravity of the navigation bar: BOTTOM, or LEFT/RIGHT in landscape. */
    @JvmStatic
    fun navigationBarGravity(activity: Activity): Int {
        val bar = (activity.window.decorView as ViewGroup).findViewById<View>(android.R.id.navigationBarBackground)
        // When the decor view has no view with this id, or its layout params aren't FrameLayout
        // params, the result falls back to BOTTOM.
        return (bar?.layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.BOTTOM
    }

    /** Height of the navigation bar in px; 0 when the device has none. */
    @JvmStatic
    fun navigationBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The height is the platform's configured dimension. Only a missing resource id gives 0.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Dark navigation-bar icons when [light] (the bar's colour is light). */
    @JvmStatic
    fun setLightNavigationBar(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = light
    }

    /** Colours the navigation bar. */
    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    /** Colours the status bar; dark status-bar icons when [light]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, light: Boolean) {
        activity.window.statusBarColor = color
        // Colour and icon contrast are set together, so pass light = true with a light colour to
        // get dark icons.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}
