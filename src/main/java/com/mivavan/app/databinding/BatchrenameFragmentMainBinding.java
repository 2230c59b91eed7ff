/*
 * Binds the batch rename fragment layout, which binds no child views; the binding holds only the
 * ConstraintLayout root. Both inflate overloads go through bind.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivavan.app.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BatchrenameFragmentMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public BatchrenameFragmentMainBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BatchrenameFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchrenameFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflater; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.batchrename_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchrenameFragmentMainBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of failing later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BatchrenameFragmentMainBinding((ConstraintLayout) rootView);
  }
}
