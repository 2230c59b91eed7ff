/*
 * Binds the file_list_fragment layout: a QMUILinearLayout root holding a RecyclerView and a
 * LinearLayout row. inflate builds the layout and passes it to bind. bind finds both children by
 * id and returns a binding with both set, or throws, naming the first one missing. Fields and
 * constructor are public.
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
 * Folder listing sheet: file list and the action row under it.
 */
public final class FileListFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout llToolbarHolder;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the arguments without checks; callers that bypass bind must pass real views.
   */
  public FileListFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull LinearLayout llToolbarHolder, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llToolbarHolder = llToolbarHolder;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent only lends layout parameters and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.file_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If ll_toolbar_holder is missing, id is R.id.ll_toolbar_holder at the break and rv_list is
    // not searched.
    missingId: {
      id = R.id.ll_toolbar_holder;
      // Here ll_toolbar_holder is bound as a plain LinearLayout, so any LinearLayout subclass with
      // that id passes.
      LinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, or this cast throws ClassCastException.
      return new FileListFragmentBinding((QMUILinearLayout) rootView, llToolbarHolder, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
