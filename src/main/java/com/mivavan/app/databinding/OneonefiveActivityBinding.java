/*
 * Binds this screen's layout into one holder. inflate builds the tree unattached, and bind finds
 * its five required children by id in a fixed order. The first missing view stops binding with a
 * NullPointerException that names its resource, so no partial binding is ever returned.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 115 disk screen: top bar, file list with its empty view, the login/info fragment container and the bottom toolbar.
 */
public final class OneonefiveActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final QMUILinearLayout llToolbarHolder;

  @NonNull
  public final QMUIEmptyView qmuiEmptyView;

  @NonNull
  public final QMUITopBarLayout qmuiTopbar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A public constructor that accepts the views directly. bind always fills every argument with a
   * view it found, never with null.
   */
  public OneonefiveActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment, @NonNull QMUILinearLayout llToolbarHolder, @NonNull QMUIEmptyView qmuiEmptyView, @NonNull QMUITopBarLayout qmuiTopbar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.llToolbarHolder = llToolbarHolder;
    this.qmuiEmptyView = qmuiEmptyView;
    this.qmuiTopbar = qmuiTopbar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneonefiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneonefiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is this layout's root and not
    // the parent. Adding happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.oneonefive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneonefiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out leaves it on the failed id, which the error
    // message below turns into a name with getResourceName.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_holder;
      QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) {
        break missingId;
      }

      id = R.id.qmui_empty_view;
      QMUIEmptyView qmuiEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qmuiEmptyView == null) {
        break missingId;
      }

      // The search screen's top bar uses this same id. The lookup is confined to this root, so the
      // same name in another layout does not clash.
      id = R.id.qmui_topbar;
      QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new OneonefiveActivityBinding((LinearLayout) rootView, flFragment, llToolbarHolder, qmuiEmptyView, qmuiTopbar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
