/*
 * Binds an activity layout with a LinearLayout root holding a QMUITopBarLayout and a fragment
 * container. inflate builds the view from common_activity and passes it to bind, which keeps only
 * the top bar as a field. A missing id ends bind in a NullPointerException naming it, and a root
 * that is not a LinearLayout throws ClassCastException.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 包含一个顶部栏的Activity
 */
public final class CommonActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  public CommonActivityBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below with addView, so bind always receives the layout's own root. With attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fragment container is looked up only to check that the layout has it; CommonActivity
   * finds it by id.
   */
  @NonNull
  public static CommonActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view the error reports.
    int id;
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new CommonActivityBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
