package com.mivavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.AuthorStarLabel;
import com.mivavan.app.ui.widget.TagsLabel;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

/**
 * Holds the views of one row in the bookshelf list.
 */
public final class BookshelfItemListBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverShadow;

  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final AuthorStarLabel tvAuthor;

  @NonNull
  public final CustomFontTextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomFontTextView tvProgress;

  @NonNull
  public final TagsLabel tvTags;

  /**
   * rootView and rootLayout are separate parameters, but bind passes the same view for both.
   */
  public BookshelfItemListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox cbCheckbox, @NonNull ConstraintLayout cvContent, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverShadow, @NonNull QMUILinearLayout rootLayout,
      @NonNull AuthorStarLabel tvAuthor, @NonNull CustomFontTextView tvInfo,
      @NonNull TextView tvName, @NonNull CustomFontTextView tvProgress,
      @NonNull TagsLabel tvTags) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.cvContent = cvContent;
    this.ivCover = ivCover;
    this.ivCoverShadow = ivCoverShadow;
    this.rootLayout = rootLayout;
    this.tvAuthor = tvAuthor;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, and the first absent child ends the search.
    missingId: {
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

      // The root is cast before tv_author is looked up, so a root of the wrong type fails there
      // with ClassCastException.
      QMUILinearLayout rootLayout = (QMUILinearLayout) rootView;

      id = R.id.tv_author;
      AuthorStarLabel tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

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

      id = R.id.tv_progress;
      CustomFontTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TagsLabel tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object.
      return new BookshelfItemListBinding((QMUILinearLayout) rootView, cbCheckbox, cvContent,
          ivCover, ivCoverShadow, rootLayout, tvAuthor, tvInfo, tvName, tvProgress, tvTags);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
