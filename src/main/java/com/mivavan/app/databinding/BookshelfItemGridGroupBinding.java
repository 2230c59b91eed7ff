/*
 * Binds the group variant of the grid item. Besides the checkbox, cover, shadow, title and
 * foreground view, it exposes a GridLayout and four thumbnail images. inflate builds
 * R.layout.bookshelf_item_grid_group and calls bind, which resolves each required id in a fixed
 * sequence and throws a NullPointerException naming the first one it cannot find. Otherwise bind
 * passes the views to the constructor, which only stores them. The thumbnails are looked up from
 * the root rather than through gridLayout, so each needs its own id somewhere below the root.
 */
package com.mivavan.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.BadgeView;

/**
 * Holds the views of a grid cell that shows a group, with four thumbnails laid out in gridLayout.
 */
public final class BookshelfItemGridGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverShadowImage;

  @NonNull
  public final ImageView gridItemImage1;

  @NonNull
  public final ImageView gridItemImage2;

  @NonNull
  public final ImageView gridItemImage3;

  @NonNull
  public final ImageView gridItemImage4;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vwForeground;

  public BookshelfItemGridGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull GridLayout gridLayout, @NonNull ImageView coverImage,
      @NonNull ImageView coverShadowImage, @NonNull ImageView gridItemImage1,
      @NonNull ImageView gridItemImage2, @NonNull ImageView gridItemImage3,
      @NonNull ImageView gridItemImage4, @NonNull TextView titleText, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.gridLayout = gridLayout;
    this.coverImage = coverImage;
    this.coverShadowImage = coverShadowImage;
    this.gridItemImage1 = gridItemImage1;
    this.gridItemImage2 = gridItemImage2;
    this.gridItemImage3 = gridItemImage3;
    this.gridItemImage4 = gridItemImage4;
    this.titleText = titleText;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemGridGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfItemGridGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params without attaching it.
    View root = inflater.inflate(R.layout.bookshelf_item_grid_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfItemGridGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves id on the lookup that failed: if iv_grid_item1 and iv_grid_item2 exist but
    // iv_grid_item3 does not, id holds R.id.iv_grid_item3 and iv_grid_item4 is never searched.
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

      // findChildViewById never returns rootView itself, so the root is taken by cast; a root of
      // another class throws ClassCastException before gl_grid is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.gl_grid;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_cover_shadow;
      ImageView coverShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (coverShadowImage == null) {
        break missingId;
      }

      id = R.id.iv_grid_item1;
      ImageView gridItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage1 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item2;
      ImageView gridItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage2 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item3;
      ImageView gridItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage3 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item4;
      ImageView gridItemImage4 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage4 == null) {
        break missingId;
      }

      // titleText comes from R.id.tv_name, the same id the plain grid item binds as nameText.
      id = R.id.tv_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // Argument order must match the constructor: checkBox, gridLayout, coverImage, coverShadowImage,
      // then the thumbnails.
      return new BookshelfItemGridGroupBinding(rootLayout, checkBox, gridLayout, coverImage,
          coverShadowImage, gridItemImage1, gridItemImage2, gridItemImage3, gridItemImage4, titleText,
          vwForeground);
    }
    // getResourceName maps the id to its package:type/entry form, so the message names the layout
    // id, for example one ending in id/vw_foreground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
