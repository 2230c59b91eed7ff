/*
 * Binds the storage_fragment layout to typed final fields: a QMUILinearLayout root holding the
 * action row (ll_toolbar_holder) and the storage RecyclerView (rv_storage). Both inflate overloads
 * end in bind, so a binding exists only when both children were found.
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

/**
 * Storage sheet: storage item list and the action row under it.
 */
public final class StorageFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public StorageFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull LinearLayout actionLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so breaking out of this block leaves the id of
    // the first missing view; the lookup order decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.ll_toolbar_holder;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.rv_storage;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every child was found; the cast fails if the layout's root is not a
      // QMUILinearLayout.
      return new StorageFragmentBinding((QMUILinearLayout) rootView, actionLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
