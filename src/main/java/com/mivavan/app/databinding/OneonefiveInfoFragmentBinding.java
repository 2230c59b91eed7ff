/*
 * Binds the account page layout. bind locates the logout button and two text views under the root
 * in a fixed order and builds an immutable holder from them. A missing view makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 115 account page: user name, quota and the logout button.
 */
public final class OneonefiveInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogout;

  @NonNull
  public final TextView tvQuotaSummary;

  @NonNull
  public final TextView tvUsernameCenter;

  /**
   * Public. bind passes it the root cast to LinearLayout plus the three views it found.
   */
  public OneonefiveInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnLogout, @NonNull TextView tvQuotaSummary, @NonNull TextView tvUsernameCenter) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.tvQuotaSummary = tvQuotaSummary;
    this.tvUsernameCenter = tvUsernameCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneonefiveInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneonefiveInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this page's own root. The parent only provides layout
    // params and must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.oneonefive_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneonefiveInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return with id still on that lookup. For example, a missing
    // tv_username_center is reported only after both earlier views are found.
    missingId: {
      id = R.id.btn_logout;
      QMUIRoundButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_quota_summary;
      TextView tvQuotaSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaSummary == null) {
        break missingId;
      }

      id = R.id.tv_username_center;
      TextView tvUsernameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameCenter == null) {
        break missingId;
      }

      // The cast is checked only at run time, and any other root type throws ClassCastException.
      return new OneonefiveInfoFragmentBinding((LinearLayout) rootView, btnLogout, tvQuotaSummary, tvUsernameCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
