package com.mivavan.app.databinding;

import android.view.View;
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
 * Holds the views of a grid cell that shows a group, with four thumbnails laid out in glGrid.
 */
public final class BookshelfItemGridGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final GridLayout glGrid;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverShadow;

  @NonNull
  public final ImageView ivGridItem1;

  @NonNull
  public final ImageView ivGridItem2;

  @NonNull
  public final ImageView ivGridItem3;

  @NonNull
  public final ImageView ivGridItem4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vwForeground;

  public BookshelfItemGridGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckbox, @NonNull GridLayout glGrid, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverShadow, @NonNull ImageView ivGridItem1,
      @NonNull ImageView ivGridItem2, @NonNull ImageView ivGridItem3,
      @NonNull ImageView ivGridItem4, @NonNull TextView tvName, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.glGrid = glGrid;
    this.ivCover = ivCover;
    this.ivCoverShadow = ivCoverShadow;
    this.ivGridItem1 = ivGridItem1;
    this.ivGridItem2 = ivGridItem2;
    this.ivGridItem3 = ivGridItem3;
    this.ivGridItem4 = ivGridItem4;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemGridGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup is done only to require the view; bvProgress is not stored, so a layout without
      // it still fails here.
      id = R.id.bv_progress;
      BadgeView bvProgress = ViewBindings.findChildViewById(rootView, id);
      if (bvProgress == null) {
        break missingId;
      }

      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckbox == null) {
        break missingId;
      }

      // rootLayout is the root itself; a root of any other type throws ClassCastException rather
      // than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.gl_grid;
      GridLayout glGrid = ViewBindings.findChildViewById(rootView, id);
      if (glGrid == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_shadow;
      ImageView ivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShadow == null) {
        break missingId;
      }

      // The four thumbnail ids are checked in order 1 to 4, so the error names the lowest-numbered
      // one that is absent.
      id = R.id.iv_grid_item1;
      ImageView ivGridItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGridItem1 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item2;
      ImageView ivGridItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGridItem2 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item3;
      ImageView ivGridItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGridItem3 == null) {
        break missingId;
      }

      id = R.id.iv_grid_item4;
      ImageView ivGridItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGridItem4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // Argument order must match the constructor: cbCheckbox, glGrid, ivCover, ivCoverShadow,
      // then the thumbnails.
      return new BookshelfItemGridGroupBinding(rootLayout, cbCheckbox, glGrid, ivCover,
          ivCoverShadow, ivGridItem1, ivGridItem2, ivGridItem3, ivGridItem4, tvName,
          vwForeground);
    }
    // id still holds the last id tried, which is the first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
