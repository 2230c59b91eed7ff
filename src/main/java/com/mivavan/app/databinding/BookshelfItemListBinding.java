/*
 * Holds the views of a bookshelf list row over a QMUILinearLayout root: a checkbox, a content
 * ConstraintLayout, cover and shadow images, and author, info, name, progress and tags labels.
 * inflate builds R.layout.bookshelf_item_list and passes the root to bind. bind finds each child
 * by id in order and either returns a binding or throws a NullPointerException naming the first
 * missing id. The fields are final, so a different view tree needs its own bind call.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.AuthorStarLabel;
import com.mivavan.app.ui.widget.TagsLabel;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

public final class BookshelfItemListBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverShadowImage;

  @NonNull
  public final QMUILinearLayout rootContainer;

  @NonNull
  public final AuthorStarLabel authorLabel;

  @NonNull
  public final CustomFontTextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomFontTextView progressText;

  @NonNull
  public final TagsLabel tagsLabel;

  /**
   * rootView and rootContainer are separate parameters, but bind passes the same view for both.
   */
  public BookshelfItemListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout cvContent, @NonNull ImageView coverImage,
      @NonNull ImageView coverShadowImage, @NonNull QMUILinearLayout rootContainer,
      @NonNull AuthorStarLabel authorLabel, @NonNull CustomFontTextView infoText,
      @NonNull TextView nameText, @NonNull CustomFontTextView progressText,
      @NonNull TagsLabel tagsLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cvContent = cvContent;
    this.coverImage = coverImage;
    this.coverShadowImage = coverShadowImage;
    this.rootContainer = rootContainer;
    this.authorLabel = authorLabel;
    this.infoText = infoText;
    this.nameText = nameText;
    this.progressText = progressText;
    this.tagsLabel = tagsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params; the root itself,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.bookshelf_item_list, parent, false);
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup first stores its id, so after a break id names the view that was absent; with
    // tv_info missing, for example, id is R.id.tv_info and tv_name onward are not searched.
    missingId: {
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

      // The root is cast between lookups, so a root that is not a QMUILinearLayout throws
      // ClassCastException only after the first four ids have been found.
      QMUILinearLayout rootContainer = (QMUILinearLayout) rootView;

      id = R.id.tv_author;
      // findChildViewById returns its result as the requested type, so a view of another class
      // under tv_author throws ClassCastException on this assignment rather than breaking out with
      // the missing-view message.
      AuthorStarLabel authorLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorLabel == null) {
        break missingId;
      }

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

      id = R.id.tv_progress;
      CustomFontTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TagsLabel tagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      return new BookshelfItemListBinding((QMUILinearLayout) rootView, checkBox, cvContent,
          coverImage, coverShadowImage, rootContainer, authorLabel, infoText, nameText, progressText, tagsLabel);
    }
    // The message ends with the id's resource name, such as id/tv_tags, rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
