/*
 * Binds a search header: an EditText for the query, search and sort buttons, a search container
 * and a cancel text inside a QMUILinearLayout root. bind looks the children up in a fixed order,
 * reuses the root as headerLayout and hands everything to the constructor, which only stores it.
 * The first absent id stops bind with a NullPointerException naming it, so a binding returned by
 * bind has no null view field.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

/**
 * 通用搜索头部
 */
public final class CommonSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final QMUIAlphaImageButton searchButton;

  @NonNull
  public final QMUIAlphaImageButton sortButton;

  @NonNull
  public final QMUILinearLayout headerLayout;

  @NonNull
  public final QMUILinearLayout searchContainer;

  @NonNull
  public final TextView cancelText;

  public CommonSearchHeaderBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText searchEditText, @NonNull QMUIAlphaImageButton searchButton,
      @NonNull QMUIAlphaImageButton sortButton, @NonNull QMUILinearLayout headerLayout,
      @NonNull QMUILinearLayout searchContainer, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchButton = searchButton;
    this.sortButton = sortButton;
    this.headerLayout = headerLayout;
    this.searchContainer = searchContainer;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ic_search;
      QMUIAlphaImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.ic_sort;
      QMUIAlphaImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the edit text and both buttons were found; the root is taken directly because the
      // child lookup does not match it. headerLayout and rootView are the same object.
      QMUILinearLayout headerLayout = (QMUILinearLayout) rootView;

      id = R.id.ll_search_container;
      QMUILinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // tv_cancel is the last check: if only it is missing, every earlier lookup succeeds and the
      // message names tv_cancel.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new CommonSearchHeaderBinding((QMUILinearLayout) rootView, searchEditText, searchButton,
          sortButton, headerLayout, searchContainer, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
