/*
 * Binds the dialog_bookmark layout to typed fields: a FrameLayout root, two EditTexts, a Toolbar,
 * a chapter-name TextView, three AccentTextView controls and the vwBg LinearLayout. inflate builds
 * the layout and passes it to bind. bind searches for the eight children by id in a fixed order
 * and returns a binding only when all are found; otherwise it throws, naming the first one
 * missing. getRoot returns the root typed as View, so code that needs FrameLayout methods reads
 * the public rootView field instead.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.AccentTextView;

/**
 * The note dialog: chapter name, the selected book text, the note, and cancel/delete/save.
 */
public final class DialogBookmarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editBookText;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final AccentTextView tvFooterLeft;

  @NonNull
  public final AccentTextView tvOk;

  @NonNull
  public final LinearLayout vwBg;

  public DialogBookmarkBinding(@NonNull FrameLayout rootView, @NonNull EditText editBookText, @NonNull EditText editContent, @NonNull Toolbar toolBar, @NonNull AccentTextView tvCancel, @NonNull TextView tvChapterName, @NonNull AccentTextView tvFooterLeft, @NonNull AccentTextView tvOk, @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.editBookText = editBookText;
    this.editContent = editContent;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvChapterName = tvChapterName;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view (false); parent only provides layout parameters, and
    // it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id; for example,
    // if tv_ok is missing but everything before it is present, id is R.id.tv_ok at the break, the
    // message names tv_ok, and vw_bg is never looked up.
    missingId: {
      id = R.id.edit_book_text;
      EditText editBookText = ViewBindings.findChildViewById(rootView, id);
      if (editBookText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tvCancel, tvFooterLeft and tvOk are AccentTextView fields, so a view with one of these ids
      // that is some other TextView type fails this assignment with ClassCastException rather than
      // with the missing-view message.
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // The root of dialog_bookmark must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogBookmarkBinding((FrameLayout) rootView, editBookText, editContent, toolBar, tvCancel, tvChapterName, tvFooterLeft, tvOk, vwBg);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_ok, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
