/*
 * Binds a chapter list row whose root is a QMUILinearLayout, exposing the edit and expand icons
 * and the chapter name and word count texts. bind looks up four child ids in order and throws a
 * NullPointerException naming the first absent one; the constructor only stores the results, and
 * getRoot hands back the root.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final QMUILinearLayout containerLayout;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView wordCountText;

  public ChapterItemBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView expandIcon, @NonNull QMUILinearLayout containerLayout,
      @NonNull TextView chapterNameText, @NonNull TextView wordCountText) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.expandIcon = expandIcon;
    this.containerLayout = containerLayout;
    this.chapterNameText = chapterNameText;
    this.wordCountText = wordCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches below the root, so the root itself is reused
      // as containerLayout through a cast; rootView and containerLayout end up as the same object.
      // A root of another type throws ClassCastException here.
      QMUILinearLayout containerLayout = (QMUILinearLayout) rootView;

      id = R.id.tv_chapter_name;
      TextView chapterNameText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.tv_wordcount;
      TextView wordCountText = ViewBindings.findChildViewById(rootView, id);
      if (wordCountText == null) {
        break missingId;
      }

      return new ChapterItemBinding((QMUILinearLayout) rootView, editIcon, expandIcon,
          containerLayout, chapterNameText, wordCountText);
    }
    // For example, a row without tv_wordcount passes the first three checks and gets a message
    // ending in id/tv_wordcount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
