/*
 * Exposes app-wide settings as computed properties that look their values up again on every read
 * through the application context, so nothing is cached and a change shows on the next access. The
 * theme mode feeds isNightTheme, which falls back to the system's night flag. The same object, as
 * a preference listener, calls ThemeConfig.applyNightMode whenever the theme mode key changes.
 */
package com.mivavan.app.help.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import appcontext.AppContextProvider
import com.bumptech.glide.c

/**
 * App-wide settings read from the default preferences. Registered as a preference listener by
 * the application, so a changed theme mode is applied at once.
 */
object TtsConfig : SharedPreferences.OnSharedPreferenceChangeListener {
    /** 0 follows the system, 1 is always light, 2 always dark. */
    const val THEME_MODE = "themeMode"

    /**
     * Fetched anew on each access, so the object keeps no Context of its own.
     */
    private val context: Context get() = AppContextProvider.getContext()

    val themeMode: Int get() = c.P(context, THEME_MODE, 0)

    /**
     * Example: mode 2 gives true even on a light system; mode 0, and any stored value besides 1
     * and 2, follows the system.
     */
    val isNightTheme: Boolean
        get() = when (themeMode) {
            1 -> false
            2 -> true
            else -> isSystemNight(context)
        }

    val isNightMode: Boolean get() = isNightTheme

    /** Turns pages and menus without animation. */
    val noAnimation: Boolean get() = c.O(context, "noAnimation", false)

    /** The bookshelf sort direction: descending when true. */
    val shelfOrderDesc: Boolean get() = c.O(context, "bookshelfOrderIsDesc", true)

    /** Spacing between the bookshelf grid's columns, in dp; the grid's side padding is the same. */
    val gridColSpacing: Int get() = c.P(context, "gridColSpacing", 16)

    fun gridSpacing(): Int = gridColSpacing

    fun gridMargin(): Int = gridColSpacing

    /** The user agent of the app's own HTTP requests: the stored one, else the system's. */
    val userAgent: String
        get() = c.I(context).getString("userAgent", null) ?: System.getProperty("http.agent") ?: ""

    /**
     * Masks uiMode down to its night bits, so other flags packed into uiMode, such as the UI type,
     * don't change the result.
     */
    fun isSystemNight(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == THEME_MODE) {
            ThemeConfig.applyNightMode()
        }
    }
}
