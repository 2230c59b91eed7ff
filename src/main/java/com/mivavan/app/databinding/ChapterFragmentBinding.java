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
  public final EditText searchInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final QMUIConstraintLayout topBarLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout bottomBarLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final QMUILinearLayout chapterContainer;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView prevText;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView settingsText;

  public ChapterFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull EditText searchInput, @NonNull EditText titleInput, @NonNull EditText contentInput, @NonNull QMUIConstraintLayout topBarLayout, @NonNull QMUIConstraintLayout contentLayout, @NonNull QMUIConstraintLayout bottomBarLayout, @NonNull LinearLayout emptyLayout, @NonNull QMUILinearLayout chapterContainer, @NonNull RecyclerView chapterList, @NonNull TextView prevText, @NonNull TextView catalogText, @NonNull TextView nextText, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.listContainer = rootView;
    this.searchInput = searchInput;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.topBarLayout = topBarLayout;
    this.contentLayout = contentLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.emptyLayout = emptyLayout;
    this.chapterContainer = chapterContainer;
    this.chapterList = chapterList;
    this.prevText = prevText;
    this.catalogText = catalogText;
    this.nextText = nextText;
    this.settingsText = settingsText;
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
    View root = inflater.inflate(R.layout.chapter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_regex_prefix;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.et_regex_pattern;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.et_regex_suffix;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.ll_regex_prefix;
      QMUIConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_regex_pattern;
      QMUIConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_regex_suffix;
      QMUIConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_regex_preview;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_holder;
      QMUILinearLayout chapterContainer = ViewBindings.findChildViewById(rootView, id);
      if (chapterContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.tv_chapter_count_info;
      TextView prevText = ViewBindings.findChildViewById(rootView, id);
      if (prevText == null) {
        break missingId;
      }

      id = R.id.tv_regex_prefix;
      TextView catalogText = ViewBindings.findChildViewById(rootView, id);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.tv_regex_pattern;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_regex_suffix;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      return new ChapterFragmentBinding((QMUILinearLayout) rootView, searchInput, titleInput, contentInput, topBarLayout, contentLayout, bottomBarLayout, emptyLayout, chapterContainer, chapterList, prevText, catalogText, nextText, settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
