/*
 * Binds a form settings layout made of a QMUILinearLayout root and one RecyclerView. bind finds
 * the formRecyclerView child, then reuses the root as contentLayout, and throws a
 * NullPointerException naming the id if the list is absent.
 */
package com.mivavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

/**
 * 表单设置常用布局(一个RecyclerView)
 */
public final class CommonFormSettingFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final RecyclerView formRecyclerView;

  @NonNull
  public final QMUILinearLayout contentLayout;

  public CommonFormSettingFragmentBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RecyclerView formRecyclerView, @NonNull QMUILinearLayout contentLayout) {
    this.rootView = rootView;
    this.formRecyclerView = formRecyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFormSettingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.formRecyclerView;
      RecyclerView formRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formRecyclerView == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing RecyclerView is reported by id even when
      // the root has the wrong type; otherwise a root that is not a QMUILinearLayout throws
      // ClassCastException here. rootView and contentLayout hold the same object.
      QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

      return new CommonFormSettingFragmentBinding((QMUILinearLayout) rootView, formRecyclerView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
