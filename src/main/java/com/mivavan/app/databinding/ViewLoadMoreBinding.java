/*
 * Inflates R.layout.view_load_more or wraps an existing view of any type as its root. Only inflate
 * and bind create instances, as the constructor is private.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.view_load_more: it binds no child views, only the root.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    /**
     * Declared as View, so bind takes any root and performs no cast.
     */
    private final View rootView;

    private ViewLoadMoreBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewLoadMoreBinding(rootView);
  }
}
