/*
 * Binds the category list layout, whose root is a QMUILinearLayout holding a bottom button bar, a
 * RecyclerView of categories and a tip text. inflate builds the view tree and hands it to bind,
 * which resolves three ids in a fixed order and fails on the first that is absent. Unlike some
 * sibling bindings, both rootView and the constructor are public, so callers can read the root
 * field directly or build an instance without any lookup.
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
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Category list: bottom button bar, category list and the tip shown while moving.
 */
public final class BookcatFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout menuBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.tv_moving_tips.
   */
  @NonNull
  public final TextView moveBar;

  /**
   * Public, so it does no null checks of its own; only bind guarantees the views exist.
   */
  public BookcatFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUILinearLayout menuBar, @NonNull RecyclerView recyclerView, @NonNull TextView moveBar) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.recyclerView = recyclerView;
    this.moveBar = moveBar;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.bookcat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (toolbar holder, list, tip) decides which id the exception names when
    // several are absent.
    missingId: {
      id = R.id.ll_toolbar_holder;
      QMUILinearLayout menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.rv_bookcats;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_moving_tips;
      TextView moveBar = ViewBindings.findChildViewById(rootView, id);
      if (moveBar == null) {
        break missingId;
      }

      // The root must itself be a QMUILinearLayout, or the cast throws before any binding exists.
      return new BookcatFragmentBinding((QMUILinearLayout) rootView, menuBar, recyclerView, moveBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
