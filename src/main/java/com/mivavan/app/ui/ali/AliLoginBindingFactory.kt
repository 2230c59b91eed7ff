/*
 * Builds the login screen's binding from the fragment's inflated root view, and throws a
 * NullPointerException naming the view if either the login button or btn_search_down is absent.
 */
package com.mivavan.app.ui.ali

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.mivavan.app.R
import com.mivavan.app.databinding.AliLoginFragmentBinding

class AliLoginBindingFactory : (Fragment) -> AliLoginFragmentBinding {
    override fun invoke(fragment: Fragment): AliLoginFragmentBinding {
        val view = fragment.requireView()
        var vid: Int
        vid = R.id.btn_login
        val loginButton = ViewBindings.findChildViewById<QMUIRoundButton>(view, vid)
        if(loginButton == null) throw missingId(view, vid)
        vid = R.id.btn_search_down
        val searchDown = ViewBindings.findChildViewById<TextView>(view, vid)
        if(searchDown == null) throw missingId(view, vid)
        // The root must be a LinearLayout, or this cast throws.
        return AliLoginFragmentBinding(view as LinearLayout, loginButton)
    }
}

/**
 * Being file-private, this helper does not clash with the same-named helper in the info binding
 * factory.
 */
private fun missingId(view: View, vid: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(vid))
