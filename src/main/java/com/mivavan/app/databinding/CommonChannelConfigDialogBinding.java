/*
 * Binds the channel configuration dialog layout. Its QMUILinearLayout root holds a RecyclerView of
 * channels and three TextViews taken from a top bar. inflate builds the tree and bind resolves
 * four ids in order, throwing with the resource name of the first that is missing. The top-bar ids
 * are generic (icon, reset, title), and the fields give them the roles of sort, done and tip. The
 * root is stored under two public fields, rootView and container.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

/**
 * Binding of R.layout.common_channel_config_dialog: a top bar (tip, sort toggle, done) over the
 * channel grid; the root is also the container.
 */
public final class CommonChannelConfigDialogBinding implements ViewBinding {
  /**
   * Also returned by getRoot with its QMUILinearLayout type.
   */
  @NonNull
  public final QMUILinearLayout rootView;

  /** Same object as rootView. */
  @NonNull
  public final QMUILinearLayout container;

  /**
   * Bound from R.id.recycler_view and checked first in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /** R.id.tv_topbar_icon: the sort toggle. */
  @NonNull
  public final TextView tvSort;

  /** R.id.tv_topbar_reset: the done button. */
  @NonNull
  public final TextView tvDone;

  /** R.id.tv_topbar_title: the tip line. */
  @NonNull
  public final TextView tvTip;

  /**
   * Takes container as a separate argument, but bind always passes the root for both; a direct
   * caller could pass different views, which would break the aliasing.
   */
  public CommonChannelConfigDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSort, @NonNull TextView tvDone, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvSort = tvSort;
    this.tvDone = tvDone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChannelConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChannelConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only lends layout params, and addView below requires it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_channel_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChannelConfigDialogBinding bind(@NonNull View rootView) {
    // id is set before the labeled block, so even the first lookup leaves it ready for the error
    // message.
    int id = R.id.recycler_view;
    missingId: {
      // A missing recycler_view stops here, and the three top-bar texts are never checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_topbar_icon;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }
      id = R.id.tv_topbar_reset;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }
      id = R.id.tv_topbar_title;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      // The same root is cast twice, to fill rootView and container; a root of any other type
      // throws ClassCastException.
      return new CommonChannelConfigDialogBinding((QMUILinearLayout) rootView,
          (QMUILinearLayout) rootView, recyclerView, tvSort, tvDone, tvTip);
    }
    // For example, if only tv_topbar_reset is absent, id was last set to R.id.tv_topbar_reset, so
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
