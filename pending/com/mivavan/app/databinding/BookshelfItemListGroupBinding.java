package com.mivavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.BadgeView;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * Holds the views of a list row that shows a group, with a four-thumbnail grid in place of a
 * single cover.
 */
public final class BookshelfItemListGroupBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final QMUILinearLayout rootContainer;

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
  public final CustomFontTextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vwForeground;

  /**
   * The parameter order here differs from the field order: rootContainer comes after the
   * thumbnails. Callers must follow the parameter list.
   */
  public BookshelfItemListGroupBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox cbCheckbox, @NonNull GridLayout glGrid,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverShadow,
      @NonNull ImageView ivGridItem1, @NonNull ImageView ivGridItem2,
      @NonNull ImageView ivGridItem3, @NonNull ImageView ivGridItem4,
      @NonNull QMUILinearLayout rootContainer,
      @NonNull CustomFontTextView tvInfo, @NonNull TextView tvName, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.rootContainer = rootContainer;
    this.glGrid = glGrid;
    this.ivCover = ivCover;
    this.ivCoverShadow = ivCoverShadow;
    this.ivGridItem1 = ivGridItem1;
    this.ivGridItem2 = ivGridItem2;
    this.ivGridItem3 = ivGridItem3;
    this.ivGridItem4 = ivGridItem4;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // bv_progress, cv_content and fl_has_new must exist for bind to succeed, yet none of them is
      // kept in a field.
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

      id = R.id.cv_content;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.fl_has_new;
      FrameLayout flHasNew = ViewBindings.findChildViewById(rootView, id);
      if (flHasNew == null) {
        break missingId;
      }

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

      // rootContainer is the root itself, not a child. The cast throws ClassCastException if the
      // root is not a QMUILinearLayout.
      QMUILinearLayout rootContainer = (QMUILinearLayout) rootView;

      id = R.id.tv_info;
      CustomFontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      // rootContainer is passed as the tenth argument to match the constructor, even though it is
      // the same object as rootView.
      return new BookshelfItemListGroupBinding((QMUILinearLayout) rootView, cbCheckbox, glGrid,
          ivCover, ivCoverShadow, ivGridItem1, ivGridItem2, ivGridItem3, ivGridItem4,
          rootContainer, tvInfo, tvName, vwForeground);
    }
    // A break leaves id at the child that was not found. That id is turned into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
