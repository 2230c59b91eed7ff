/*
 * Binds one bookshelf menu item: icon, number and title text over a QMUILinearLayout root. It is
 * used on its own through inflate, and also on views already inside the menu panel, where the
 * panel's bind calls bind here for each included item. Missing children end in a
 * NullPointerException naming the id.
 */
package com.mivavan.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class BookshelfMenuItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  public BookshelfMenuItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout rootLayout, @NonNull TextView tvIcon, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvIcon = tvIcon;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets the root's layout params; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bookshelf_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves id on the failed lookup; with tv_number missing, id is R.id.tv_number and
    // tv_title is never searched.
    missingId: {
      // The cast comes first, so a root of another class throws ClassCastException before any
      // child is searched; rootView and rootLayout then hold the same object.
      QMUILinearLayout rootLayout = (QMUILinearLayout) rootView;

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookshelfMenuItemBinding((QMUILinearLayout) rootView, rootLayout, tvIcon,
          tvNumber, tvTitle);
    }
    // The message ends with the id's resource name, such as id/tv_title, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
