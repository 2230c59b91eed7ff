/*
 * Binds the importbook_activity_main layout and exposes several views under more than one field
 * name. The constructor takes six views. It stores each one once under its own name and again
 * under an alias: topBar for layTop, titleBar for qmuiTopbar, bottomBar for llToolbarHolder, and
 * tvStatus and tvScanStatus for tvPath. inflate builds the layout and passes it to bind. bind
 * checks eight ids before building the binding and throws, naming the first one missing.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Import screen: the top (layTop, also topBar) with the title bar (qmui_topbar, holding the search
 * view and the more button), the path/status line (tvPath, also tvStatus and tvScanStatus), the
 * file list and the bottom bar (ll_toolbar_holder).
 */
public final class ImportbookActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final QMUILinearLayout llToolbarHolder;

  @NonNull
  public final QMUITopBarLayout qmuiTopbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPath;

  /** The top, under the name the screen setup uses. */
  @NonNull
  public final LinearLayout topBar;

  /** The title bar, under the name the screen setup uses. */
  @NonNull
  public final QMUITopBarLayout titleBar;

  /** The bottom bar, under the name the screen setup uses. */
  @NonNull
  public final QMUILinearLayout bottomBar;

  /** The path line, under the names the import and scan steps write their status to. */
  @NonNull
  public final TextView tvStatus;

  /**
   * tvScanStatus, tvStatus and tvPath are one TextView, so text set through any of the three
   * replaces what the others showed.
   */
  @NonNull
  public final TextView tvScanStatus;

  /**
   * Public, and it derives every alias from its own parameters, so a caller building an instance
   * directly cannot make an alias point at a different view from its source field.
   */
  public ImportbookActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layTop,
      @NonNull QMUILinearLayout llToolbarHolder, @NonNull QMUITopBarLayout qmuiTopbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.llToolbarHolder = llToolbarHolder;
    this.qmuiTopbar = qmuiTopbar;
    this.recyclerView = recyclerView;
    this.tvPath = tvPath;
    // These assignments share objects rather than copying them: topBar == layTop, titleBar ==
    // qmuiTopbar and bottomBar == llToolbarHolder.
    this.topBar = layTop;
    this.titleBar = qmuiTopbar;
    this.bottomBar = llToolbarHolder;
    this.tvStatus = tvPath;
    this.tvScanStatus = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportbookActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportbookActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent only lends layout parameters and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.importbook_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportbookActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with action_more and run in this order; for example, if action_more and
    // tv_path are both absent, id is R.id.action_more at the break and only that name is reported.
    missingId: {
      // action_more, search_view and tv_go_back must be present for bind to succeed, but the
      // binding keeps no field for them, so code that needs them looks them up on the root itself.
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) break missingId;
      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) break missingId;
      id = R.id.ll_toolbar_holder;
      QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) break missingId;
      id = R.id.qmui_topbar;
      QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiTopbar == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.search_view;
      // search_view must be an androidx.appcompat SearchView; an android.widget.SearchView with
      // this id fails with ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.tv_go_back;
      TextView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) break missingId;
      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImportbookActivityMainBinding((LinearLayout) rootView, layTop, llToolbarHolder,
          qmuiTopbar, recyclerView, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
