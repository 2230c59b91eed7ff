/*
 * Binds the downloadlist_activity layout: a LinearLayout root holding a QMUI top bar, a
 * RecyclerView list, a QMUI empty view and a QMUILinearLayout toolbar holder. inflate builds the
 * layout and passes it to bind. bind finds the four children by id in a fixed order and returns a
 * binding only when all are found. Otherwise it throws, naming the first one missing. All fields
 * are public and final, and the constructor is public too.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Download list screen: llToolbarHolder the bottom toolbar, qmuiEmptyView the empty view, qmuiTopbar the top bar, rvDownloadlist the list.
 */
public final class DownloadlistActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout llToolbarHolder;

  @NonNull
  public final QMUIEmptyView qmuiEmptyView;

  @NonNull
  public final QMUITopBarLayout qmuiTopbar;

  @NonNull
  public final RecyclerView rvDownloadlist;

  public DownloadlistActivityBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout llToolbarHolder, @NonNull QMUIEmptyView qmuiEmptyView, @NonNull QMUITopBarLayout qmuiTopbar, @NonNull RecyclerView rvDownloadlist) {
    this.rootView = rootView;
    this.llToolbarHolder = llToolbarHolder;
    this.qmuiEmptyView = qmuiEmptyView;
    this.qmuiTopbar = qmuiTopbar;
    this.rvDownloadlist = rvDownloadlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadlistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; parent only lends layout parameters and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.downloadlist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadlistActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id; for
    // example, if qmui_empty_view and rv_downloadlist are both absent, the message names
    // qmui_empty_view because it is searched first.
    missingId: {
      id = R.id.ll_toolbar_holder;
      // In this layout, ll_toolbar_holder must be a QMUILinearLayout; any other view type with
      // that id fails this assignment with ClassCastException.
      QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) {
        break missingId;
      }

      id = R.id.qmui_empty_view;
      QMUIEmptyView qmuiEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qmuiEmptyView == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.rv_downloadlist;
      RecyclerView rvDownloadlist = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadlist == null) {
        break missingId;
      }

      // The root of downloadlist_activity must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DownloadlistActivityBinding((LinearLayout) rootView, llToolbarHolder, qmuiEmptyView, qmuiTopbar, rvDownloadlist);
    }
    // getResourceName converts the int id to a full name such as package:id/rv_downloadlist for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
