/*
 * Binds the chapter screen's views over a QMUILinearLayout root: three regex rows, each with an
 * EditText, a TextView and a QMUIConstraintLayout, plus a preview layout, a toolbar holder, a
 * count text and the chapter RecyclerView. inflate builds R.layout.chapter_fragment and hands the
 * root to bind. bind searches each required id in a fixed order, then either throws a
 * NullPointerException naming the first missing id or passes the views to the constructor.
 * listContainer is never looked up; the constructor points it at the root.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Holds the views of the chapter screen: the regex split panel (prefix, pattern and suffix rows), the chapter count, the list and the bottom menu.
 */
public final class ChapterFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout listContainer;

  @NonNull
  public final EditText etRegexPrefix;

  @NonNull
  public final EditText etRegexPattern;

  @NonNull
  public final EditText etRegexSuffix;

  @NonNull
  public final QMUIConstraintLayout llRegexPrefix;

  @NonNull
  public final QMUIConstraintLayout llRegexPattern;

  @NonNull
  public final QMUIConstraintLayout llRegexSuffix;

  @NonNull
  public final LinearLayout llRegexPreview;

  @NonNull
  public final QMUILinearLayout llToolbarHolder;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView tvChapterCountInfo;

  @NonNull
  public final TextView tvRegexPrefix;

  @NonNull
  public final TextView tvRegexPattern;

  @NonNull
  public final TextView tvRegexSuffix;

  /**
   * Takes fourteen views; listContainer has no parameter of its own.
   */
  public ChapterFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull EditText etRegexPrefix, @NonNull EditText etRegexPattern, @NonNull EditText etRegexSuffix, @NonNull QMUIConstraintLayout llRegexPrefix, @NonNull QMUIConstraintLayout llRegexPattern, @NonNull QMUIConstraintLayout llRegexSuffix, @NonNull LinearLayout llRegexPreview, @NonNull QMUILinearLayout llToolbarHolder, @NonNull RecyclerView chapterList, @NonNull TextView tvChapterCountInfo, @NonNull TextView tvRegexPrefix, @NonNull TextView tvRegexPattern, @NonNull TextView tvRegexSuffix) {
    this.rootView = rootView;
    // listContainer and rootView are the same object, so anything done through either field acts
    // on the root itself.
    this.listContainer = rootView;
    this.etRegexPrefix = etRegexPrefix;
    this.etRegexPattern = etRegexPattern;
    this.etRegexSuffix = etRegexSuffix;
    this.llRegexPrefix = llRegexPrefix;
    this.llRegexPattern = llRegexPattern;
    this.llRegexSuffix = llRegexSuffix;
    this.llRegexPreview = llRegexPreview;
    this.llToolbarHolder = llToolbarHolder;
    this.chapterList = chapterList;
    this.tvChapterCountInfo = tvChapterCountInfo;
    this.tvRegexPrefix = tvRegexPrefix;
    this.tvRegexPattern = tvRegexPattern;
    this.tvRegexSuffix = tvRegexSuffix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the returned binding always
    // wraps the chapter layout's own root.
    View root = inflater.inflate(R.layout.chapter_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterFragmentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a break leaves it on the failed one; with
    // ll_regex_pattern missing, for example, id is R.id.ll_regex_pattern and nothing after it is
    // searched.
    int id;
    missingId: {
      id = R.id.et_regex_prefix;
      EditText etRegexPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etRegexPrefix == null) {
        break missingId;
      }

      id = R.id.et_regex_pattern;
      EditText etRegexPattern = ViewBindings.findChildViewById(rootView, id);
      if (etRegexPattern == null) {
        break missingId;
      }

      id = R.id.et_regex_suffix;
      EditText etRegexSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etRegexSuffix == null) {
        break missingId;
      }

      id = R.id.ll_regex_prefix;
      QMUIConstraintLayout llRegexPrefix = ViewBindings.findChildViewById(rootView, id);
      if (llRegexPrefix == null) {
        break missingId;
      }

      id = R.id.ll_regex_pattern;
      QMUIConstraintLayout llRegexPattern = ViewBindings.findChildViewById(rootView, id);
      if (llRegexPattern == null) {
        break missingId;
      }

      id = R.id.ll_regex_suffix;
      QMUIConstraintLayout llRegexSuffix = ViewBindings.findChildViewById(rootView, id);
      if (llRegexSuffix == null) {
        break missingId;
      }

      id = R.id.ll_regex_preview;
      LinearLayout llRegexPreview = ViewBindings.findChildViewById(rootView, id);
      if (llRegexPreview == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_holder;
      QMUILinearLayout llToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarHolder == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // chapterList is read from R.id.rv_list; findChildViewById returns it as a RecyclerView, so
      // a view of another class there throws ClassCastException on this assignment.
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.tv_chapter_count_info;
      TextView tvChapterCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_regex_prefix;
      TextView tvRegexPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvRegexPrefix == null) {
        break missingId;
      }

      id = R.id.tv_regex_pattern;
      TextView tvRegexPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvRegexPattern == null) {
        break missingId;
      }

      id = R.id.tv_regex_suffix;
      TextView tvRegexSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRegexSuffix == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // QMUILinearLayout throws ClassCastException rather than the missing-view exception.
      return new ChapterFragmentBinding((QMUILinearLayout) rootView, etRegexPrefix, etRegexPattern, etRegexSuffix, llRegexPrefix, llRegexPattern, llRegexSuffix, llRegexPreview, llToolbarHolder, chapterList, tvChapterCountInfo, tvRegexPrefix, tvRegexPattern, tvRegexSuffix);
    }
    // getResourceName turns the id into its package:type/entry name, so the message ends in
    // something like id/tv_regex_suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
