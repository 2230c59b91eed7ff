/*
 * Binds the Baidu netdisk account layout, baidu_info_fragment: inflate builds it and bind looks up
 * fifteen required children by id, storing them in final fields. These run from the logout button
 * and avatar, through two progress bars, to the text views for names, uk, VIP type and space
 * figures. Lookups run in the fixed order of the fields, alphabetical by id, and the first absent
 * one ends bind with a NullPointerException naming it, so a layout missing several views reports
 * only the earliest.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Baidu netdisk account page: avatar, names, VIP type, uk, quota figures and the logout button.
 */
public final class BaiduInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar and progressUsage are two separate ProgressBar views, found under the ids
   * progress_bar and progress_usage.
   */
  @NonNull
  public final ProgressBar progressUsage;

  @NonNull
  public final TextView tvBaiduName;

  @NonNull
  public final TextView tvFreeSpace;

  @NonNull
  public final TextView tvNetdiskName;

  @NonNull
  public final TextView tvQuotaStatus;

  @NonNull
  public final TextView tvQuotaSummary;

  @NonNull
  public final TextView tvTotalSpace;

  @NonNull
  public final TextView tvUk;

  @NonNull
  public final TextView tvUsagePercentage;

  @NonNull
  public final TextView tvUsedSpace;

  @NonNull
  public final TextView tvUsernameCenter;

  @NonNull
  public final TextView tvVipType;

  /**
   * Stores the sixteen views, root included, as given; bind is the path that proves each one
   * exists.
   */
  public BaiduInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnLogout, @NonNull ImageView ivAvatar, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressUsage, @NonNull TextView tvBaiduName, @NonNull TextView tvFreeSpace, @NonNull TextView tvNetdiskName, @NonNull TextView tvQuotaStatus, @NonNull TextView tvQuotaSummary, @NonNull TextView tvTotalSpace, @NonNull TextView tvUk, @NonNull TextView tvUsagePercentage, @NonNull TextView tvUsedSpace, @NonNull TextView tvUsernameCenter, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.progressUsage = progressUsage;
    this.tvBaiduName = tvBaiduName;
    this.tvFreeSpace = tvFreeSpace;
    this.tvNetdiskName = tvNetdiskName;
    this.tvQuotaStatus = tvQuotaStatus;
    this.tvQuotaSummary = tvQuotaSummary;
    this.tvTotalSpace = tvTotalSpace;
    this.tvUk = tvUk;
    this.tvUsagePercentage = tvUsagePercentage;
    this.tvUsedSpace = tvUsedSpace;
    this.tvUsernameCenter = tvUsernameCenter;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaiduInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaiduInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated root, the view bind needs; a true
    // attachToParent then adds it to parent and throws when parent is null.
    View root = inflater.inflate(R.layout.baidu_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaiduInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null leaves this labelled block with id still naming that view, so one
    // throw serves all fifteen lookups; e.g. a layout lacking tv_uk passes ten checks and is
    // reported as missing tv_uk.
    missingId: {
      id = R.id.btn_logout;
      QMUIRoundButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_usage;
      ProgressBar progressUsage = ViewBindings.findChildViewById(rootView, id);
      if (progressUsage == null) {
        break missingId;
      }

      id = R.id.tv_baidu_name;
      TextView tvBaiduName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduName == null) {
        break missingId;
      }

      id = R.id.tv_free_space;
      TextView tvFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSpace == null) {
        break missingId;
      }

      id = R.id.tv_netdisk_name;
      TextView tvNetdiskName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetdiskName == null) {
        break missingId;
      }

      id = R.id.tv_quota_status;
      TextView tvQuotaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaStatus == null) {
        break missingId;
      }

      id = R.id.tv_quota_summary;
      TextView tvQuotaSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaSummary == null) {
        break missingId;
      }

      id = R.id.tv_total_space;
      TextView tvTotalSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpace == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      TextView tvUk = ViewBindings.findChildViewById(rootView, id);
      if (tvUk == null) {
        break missingId;
      }

      id = R.id.tv_usage_percentage;
      TextView tvUsagePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePercentage == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSpace == null) {
        break missingId;
      }

      id = R.id.tv_username_center;
      TextView tvUsernameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameCenter == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new BaiduInfoFragmentBinding((LinearLayout) rootView, btnLogout, ivAvatar, progressBar, progressUsage, tvBaiduName, tvFreeSpace, tvNetdiskName, tvQuotaStatus, tvQuotaSummary, tvTotalSpace, tvUk, tvUsagePercentage, tvUsedSpace, tvUsernameCenter, tvVipType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
