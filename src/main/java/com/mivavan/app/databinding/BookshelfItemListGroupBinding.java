/*
 * Binds the list row used for a group over a QMUILinearLayout root: a checkbox, cover and shadow
 * images, a GridLayout with four thumbnails, info and name text, and a foreground view. inflate
 * builds R.layout.bookshelf_item_list_group and calls bind, which resolves the required ids one at
 * a time. bind throws a NullPointerException naming the first absent id, or else hands the views
 * to the constructor. rootView and rootContainer end up as the same object, once typed as the root
 * and once cast inside bind.
 */
package com.mivavan.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class BookshelfItemListGroupBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final QMUILinearLayout rootContainer;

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
  public final CustomFontTextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View vwForeground;

  /**
   * rootContainer is the tenth parameter, after the four thumbnails, not third as in the field
   * list; bind passes it in that slot.
   */
  public BookshelfItemListGroupBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull GridLayout gridLayout,
      @NonNull ImageView coverImage, @NonNull ImageView coverShadowImage,
      @NonNull ImageView gridItemImage1, @NonNull ImageView gridItemImage2,
      @NonNull ImageView gridItemImage3, @NonNull ImageView gridItemImage4,
      @NonNull QMUILinearLayout rootContainer,
      @NonNull CustomFontTextView infoText, @NonNull TextView nameText, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rootContainer = rootContainer;
    this.gridLayout = gridLayout;
    this.coverImage = coverImage;
    this.coverShadowImage = coverShadowImage;
    this.gridItemImage1 = gridItemImage1;
    this.gridItemImage2 = gridItemImage2;
    this.gridItemImage3 = gridItemImage3;
    this.gridItemImage4 = gridItemImage4;
    this.infoText = infoText;
    this.nameText = nameText;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfItemListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent, while the returned root stays the row itself.
    View root = inflater.inflate(R.layout.bookshelf_item_list_group, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfItemListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id being searched, so a break leaves it on the failed one; with gl_grid
    // missing, for example, id is R.id.gl_grid and none of the thumbnails are searched.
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

      // The thumbnails are found from the root, not from gridLayout, so each needs a distinct id
      // somewhere below the root.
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

      // Taken by cast because findChildViewById looks only below rootView; a root of another class
      // throws ClassCastException, and only after all the grid lookups have succeeded.
      QMUILinearLayout rootContainer = (QMUILinearLayout) rootView;

      id = R.id.tv_info;
      CustomFontTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      // Arguments follow the constructor's order, with rootContainer placed after gridItemImage4.
      return new BookshelfItemListGroupBinding((QMUILinearLayout) rootView, checkBox, gridLayout,
          coverImage, coverShadowImage, gridItemImage1, gridItemImage2, gridItemImage3, gridItemImage4,
          rootContainer, infoText, nameText, vwForeground);
    }
    // getResourceName turns the id into its package:type/entry name, so the message ends in
    // something like id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
