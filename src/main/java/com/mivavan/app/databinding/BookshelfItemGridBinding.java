/*
 * Holds the views of a bookshelf grid item over a ConstraintLayout root: a checkbox, a cover
 * image, a name text and a foreground view. inflate builds R.layout.bookshelf_item_grid and passes
 * the root to bind. bind checks the required ids one by one and stops at the first absent one with
 * a NullPointerException naming it; otherwise it returns a binding whose fields never change.
 */
package com.mivavan.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.BadgeView;

public final class BookshelfItemGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View vwForeground;

  public BookshelfItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView coverImage, @NonNull TextView nameText,
      @NonNull View vwForeground) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching, if asked,
    // happens through addView, and the binding's root is always the item layout itself.
    View root = inflater.inflate(R.layout.bookshelf_item_grid, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfItemGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it names the failed view; with
    // iv_cover missing, for example, id is R.id.iv_cover and tv_name and vw_foreground are never
    // searched.
    missingId: {
      id = R.id.bv_progress;
      BadgeView bvProgress = ViewBindings.findChildViewById(rootView, id);
      if (bvProgress == null) {
        break missingId;
      }

      id = R.id.cb_checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast because findChildViewById looks only below rootView; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the two earlier ids have been
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_cover_shadow;
      ImageView ivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShadow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      return new BookshelfItemGridBinding(rootLayout, checkBox, coverImage, nameText,
          vwForeground);
    }
    // The message carries the id's resource name, such as one ending in id/tv_name, instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
