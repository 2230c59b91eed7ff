/*
 * Binds the font manager layout: inflate creates it and bind looks up the three required children
 * by id, failing with a NullPointerException that names the first one absent. The root and the top
 * bar can each be reached under two field names that hold the same objects, so setting a title
 * through titleBar or through qmuiTopbar changes the one view.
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
 * Font manager screen: top bar (qmuiTopbar, also titleBar, holding the search view and the more button), font list and the selection bar (llToolbarHolder).
 */
public final class ActivityFontManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout llToolbarHolder;

  @NonNull
  public final QMUITopBarLayout qmuiTopbar;

  @NonNull
  public final RecyclerView recyclerView;

  /** The top bar, under the name the screen setup uses. */
  @NonNull
  public final QMUITopBarLayout titleBar;

  /** The root, under the name the screen setup uses. */
  @NonNull
  public final ConstraintLayout contentLayout;

  public ActivityFontManagerBinding(@NonNull ConstraintLayout rootView, @NonNull QMUILinearLayout llToolbarHolder, @NonNull QMUITopBarLayout qmuiTopbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llToolbarHolder = llToolbarHolder;
    this.qmuiTopbar = qmuiTopbar;
    this.recyclerView = recyclerView;
    // titleBar and contentLayout are aliases, not copies: they hold the very objects passed as
    // qmuiTopbar and rootView.
    this.titleBar = qmuiTopbar;
    this.contentLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the new root for bind; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_font_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, reaching the shared throw below; only a complete set returns.
    missingId: {
      id = R.id.ll_toolbar_holder;
      QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout qmuiTopbar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiTopbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or the cast throws.
      return new ActivityFontManagerBinding((ConstraintLayout) rootView, llToolbarHolder, qmuiTopbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
