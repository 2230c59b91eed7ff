/*
 * Wraps only the root ConstraintLayout of the extracttags_fragment_main layout. inflate creates
 * the view tree and delegates to bind, which checks the root for null and casts it, with no child
 * lookups.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.mivavan.app.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExtracttagsFragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ExtracttagsFragmentMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ExtracttagsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtracttagsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching while still using parent for layout
    // params; the manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.extracttags_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtracttagsFragmentMainBinding bind(@NonNull View rootView) {
    // The only guard in bind: a null root throws NullPointerException with the message "rootView",
    // and a root of another class throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExtracttagsFragmentMainBinding((ConstraintLayout) rootView);
  }
}
