/*
 * Binds the recycle bin layout: bind finds three required children by id and either returns them
 * in final fields or throws a NullPointerException naming the first one missing. The fields have
 * names of their own: bottomBar is the view with id ll_toolbar_holder and topBar the one with
 * qmui_topbar, so code that searches by id must use those ids.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Recycle bin screen: top bar (with the more button), list and the selection bar.
 */
public final class ActivityRecycleBinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout bottomBar;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityRecycleBinBinding(@NonNull ConstraintLayout rootView, @NonNull QMUILinearLayout bottomBar, @NonNull QMUITopBarLayout topBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried; breaking out with it lets one throw serve all three lookups.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new ActivityRecycleBinBinding((ConstraintLayout) rootView, bottomBar, topBar, recyclerView);
    }
    // The message carries the full resource name; for example, it names the qmui_topbar entry when
    // the top bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
