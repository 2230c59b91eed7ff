/*
 * Builds the view binding for the account-info screen from a fragment's already-inflated root
 * view. invoke looks up each required child by id in a fixed order and throws on the first one
 * missing, then wraps the root and the found views in the generated binding. The fragment's view
 * must already exist, because requireView throws otherwise.
 */
package com.mivavan.app.ui.ali

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.mivavan.app.R
import com.mivavan.app.databinding.AliInfoFragmentBinding

class AliInfoBindingFactory : (Fragment) -> AliInfoFragmentBinding {
    override fun invoke(fragment: Fragment): AliInfoFragmentBinding {
        val view = fragment.requireView()
        // vid is reused for every lookup so that the error helper names exactly the id whose
        // lookup just failed.
        var vid: Int
        vid = R.id.btn_logout
        val btnLogout = ViewBindings.findChildViewById<QMUIRoundButton>(view, vid)
        if(btnLogout == null) throw missingId(view, vid)
        vid = R.id.iv_avatar
        val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, vid)
        if(ivAvatar == null) throw missingId(view, vid)
        vid = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, vid)
        if(progressBar == null) throw missingId(view, vid)
        vid = R.id.tv_quota_summary
        val tvQuotaSummary = ViewBindings.findChildViewById<TextView>(view, vid)
        if(tvQuotaSummary == null) throw missingId(view, vid)
        vid = R.id.tv_username_center
        val tvUsernameCenter = ViewBindings.findChildViewById<TextView>(view, vid)
        if(tvUsernameCenter == null) throw missingId(view, vid)
        // The root is cast to LinearLayout, so a layout whose root is any other type fails here
        // with a ClassCastException.
        return AliInfoFragmentBinding(
            view as LinearLayout,
            btnLogout,
            ivAvatar,
            progressBar,
            tvQuotaSummary,
            tvUsernameCenter
        )
    }
}

/**
 * Names the missing view by its full resource name rather than by its raw integer id, which makes
 * a layout mismatch readable in the crash message.
 */
private fun missingId(view: View, vid: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(vid))
