/*
 * Gives Java callers static forms of the view extensions and the keyboard helper, plus visibility
 * setters and a walk up a view's context chain to its Activity. visible, show and resetState all
 * set VISIBLE. hideSoftInput and hideKeyboard make the same call. activityOrContext builds on
 * findActivity and falls back to the view's own context.
 */
package com.mivavan.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView

/** View helpers called as ViewUtils.x(view) from Kotlin and Java. */
object ViewUtils {

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun show(view: View) {
        // Has the same effect as visible(view), but sets the field directly.
        view.visibility = View.VISIBLE
    }

    /** Hides [view] but keeps its space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun hideSoftInput(view: View) = KeyboardUtils.hideSoftInput(view)

    @JvmStatic
    fun hideKeyboard(view: View) = KeyboardUtils.hideSoftInput(view)

    /** The activity [view] is shown in, or null. */
    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context: Context? = view.context
        // Wrappers are unwrapped through baseContext until an Activity is found. Reaching a
        // context that isn't a ContextWrapper, or a null base, ends the walk, and the result is
        // null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** The activity [view] is shown in, else the view's own context. */
    @JvmStatic
    fun activityOrContext(view: View): Context = findActivity(view) ?: view.context

    /** Tints the search, close and voice icons of [searchView]. */
    @JvmStatic
    fun applyTint(color: Int, searchView: SearchView) {
        val tint = ColorStateList.valueOf(color)
        // The same tint goes on all four icons. An id the SearchView layout lacks returns null and
        // is skipped.
        listOf(
            androidx.appcompat.R.id.search_button,
            androidx.appcompat.R.id.search_mag_icon,
            androidx.appcompat.R.id.search_close_btn,
            androidx.appcompat.R.id.search_voice_btn,
        ).forEach { searchView.findViewById<ImageView>(it)?.imageTintList = tint }
    }

    /** Back to shown, for a view an animation or an earlier hide left invisible. */
    @JvmStatic
    fun resetState(view: View) {
        view.visibility = View.VISIBLE
    }
}
