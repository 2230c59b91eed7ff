/*
 * Wraps R.layout.popup_action, whose root is the RecyclerView itself, so rootView and recyclerView
 * refer to the same object. The private constructor leaves inflate and bind as the only ways to
 * build one.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mivavan.app.R;

/**
 * The action list of a text popup; the list is the root.
 */
public final class PopupActionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupActionBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the RecyclerView. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a RecyclerView fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PopupActionBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
