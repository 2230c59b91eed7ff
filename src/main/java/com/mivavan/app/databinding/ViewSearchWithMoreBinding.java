/*
 * Binds the search-with-more layout's root to a ViewBinding: inflate creates the view, optionally
 * adds it to a parent, and hands it to bind for wrapping.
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
 * Binding of R.layout.view_search_with_more: it binds no child views, only the root.
 */
public final class ViewSearchWithMoreBinding implements ViewBinding {
    private final View rootView;

    private ViewSearchWithMoreBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewSearchWithMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchWithMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; if attachToParent is true with a null parent, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_search_with_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchWithMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewSearchWithMoreBinding(rootView);
  }
}
