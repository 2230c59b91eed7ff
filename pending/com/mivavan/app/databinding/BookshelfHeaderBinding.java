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
 * Holds the views of the bookshelf header layout, looked up once by bind so callers reach them
 * through fields.
 */
public final class BookshelfHeaderBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final QMUIAlphaImageButton icSearch;

  @NonNull
  public final QMUIAlphaImageButton icSort;

  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final QMUILinearLayout searchContainer;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores references only; every argument must be non-null, and bind is the only shown caller
   * that checks this.
   */
  public BookshelfHeaderBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText etSearchInput, @NonNull QMUIAlphaImageButton icSearch,
      @NonNull QMUIAlphaImageButton icSort, @NonNull QMUILinearLayout rootLayout,
      @NonNull QMUILinearLayout searchContainer, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.icSearch = icSearch;
    this.icSort = icSort;
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the child that was
    // missing.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ic_search;
      QMUIAlphaImageButton icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ic_sort;
      QMUIAlphaImageButton icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      // The root view itself is exposed as rootLayout, so the cast throws ClassCastException if
      // the layout root is not a QMUILinearLayout.
      QMUILinearLayout rootLayout = (QMUILinearLayout) rootView;

      id = R.id.ll_search_container;
      QMUILinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView and rootLayout end up as the same object.
      return new BookshelfHeaderBinding((QMUILinearLayout) rootView, etSearchInput, icSearch,
          icSort, rootLayout, searchContainer, tvCancel);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
