/*
 * Holds typed references to the views of the duplicatefile_activity_main layout: a
 * ConstraintLayout root and its top bar. Callers either call inflate, which builds the layout and
 * hands the root to bind, or call bind directly on a root they already have. bind looks up the
 * required child by id and throws if it is absent.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class DuplicatefileActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUITopBarLayout topBar;

    public DuplicatefileActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DuplicatefileActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicatefileActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the attach
    // is done by hand below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.duplicatefile_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicatefileActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The labelled block lets a failed lookup jump past the return to the throw below; with
    // top_bar the only child checked, a layout lacking it always reports top_bar.
    missingId: {
      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new DuplicatefileActivityMainBinding((ConstraintLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
