/*
 * Holds the views of the bookshelf header over a QMUILinearLayout root: a search field, search and
 * sort buttons, a search container and a cancel text. Both inflate overloads inflate
 * R.layout.bookshelf_header and pass the root to bind. bind looks up each child by id in a fixed
 * order, then either builds the binding or throws for the first id it cannot find. All fields are
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class BookshelfHeaderBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final QMUIAlphaImageButton searchIcon;

  @NonNull
  public final QMUIAlphaImageButton sortIcon;

  @NonNull
  public final QMUILinearLayout rootContainer;

  @NonNull
  public final QMUILinearLayout searchContainer;

  @NonNull
  public final TextView cancelSearchText;

  public BookshelfHeaderBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText searchInput, @NonNull QMUIAlphaImageButton searchIcon,
      @NonNull QMUIAlphaImageButton sortIcon, @NonNull QMUILinearLayout rootContainer,
      @NonNull QMUILinearLayout searchContainer, @NonNull TextView cancelSearchText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.sortIcon = sortIcon;
    this.rootContainer = rootContainer;
    this.searchContainer = searchContainer;
    this.cancelSearchText = cancelSearchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing attaches it, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root, while the call returns the layout's own root rather than the parent; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.bookshelf_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that failed: if
    // et_search_input and ic_search are found but ic_sort is not, id is R.id.ic_sort when the
    // block ends.
    missingId: {
      id = R.id.et_search_input;
      // findChildViewById searches the views below rootView, not rootView itself, which is why the
      // root is cast further down rather than looked up by id.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ic_search;
      QMUIAlphaImageButton searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ic_sort;
      QMUIAlphaImageButton sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      // The root view itself is exposed as rootContainer, so the cast throws ClassCastException if
      // the layout root is not a QMUILinearLayout.
      QMUILinearLayout rootContainer = (QMUILinearLayout) rootView;

      id = R.id.ll_search_container;
      QMUILinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      // rootView and rootContainer end up as the same object.
      return new BookshelfHeaderBinding((QMUILinearLayout) rootView, searchInput, searchIcon,
          sortIcon, rootContainer, searchContainer, cancelSearchText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/tv_cancel_search rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
