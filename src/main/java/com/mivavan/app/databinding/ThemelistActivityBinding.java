/*
 * Binds the themelist_activity layout: a LinearLayout root with a QMUITopBarLayout, a theme
 * RecyclerView and a QMUILinearLayout bottom bar. The inflate overloads inflate the layout
 * detached, optionally add the root to the parent, and hand it to bind. bind resolves the three
 * children or throws, naming the first missing id.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Theme list screen: top bar, theme grid and bottom button bar.
 */
public final class ThemelistActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from ll_toolbar_holder; ids are looked up within this layout only, so the same id in
   * storage_fragment resolves to a plain LinearLayout there.
   */
  @NonNull
  public final QMUILinearLayout bottomBar;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final RecyclerView themeRecycler;

  public ThemelistActivityBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout bottomBar, @NonNull QMUITopBarLayout topBar, @NonNull RecyclerView themeRecycler) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.themeRecycler = themeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemelistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemelistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themelist_activity, parent, false);
    // parent is dereferenced only here, so a null parent is fine while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemelistActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom bar, top bar, list; after a break id holds the missing one, e.g. an
    // absent qmui_topbar is reported even though rv_list was never checked.
    missingId: {
      id = R.id.ll_toolbar_holder;
      QMUILinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView themeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeRecycler == null) {
        break missingId;
      }

      return new ThemelistActivityBinding((LinearLayout) rootView, bottomBar, topBar, themeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
