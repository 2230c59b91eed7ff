/*
 * Binds the layout of the chapter, notes and bookmarks screen: a LinearLayout root with a
 * TabLayout, a QMUI top bar and a ViewPager. inflate builds the tree and passes it to bind. bind
 * finds the tab layout first, then the top bar, then the pager, and throws on the first one that
 * is absent. Linking the tabs to the pager is left to the caller.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Chapter/notes/bookmarks screen: top bar, tabs and the pager under them.
 */
public final class ChapterNoteActivityBinding implements ViewBinding {
  /**
   * Public, so callers can use the LinearLayout type directly, while getRoot returns it only as a
   * View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Public with no checks; only bind ensures that each argument came from the layout.
   */
  public ChapterNoteActivityBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull QMUITopBarLayout topBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterNoteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not given to the inflater, so the parent affects only layout params unless
    // addView runs below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_note_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterNoteActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order (tab_layout, top_bar, view_pager) differs from the field order of some sibling
    // screens and decides which id is reported first.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or the cast throws.
      return new ChapterNoteActivityBinding((LinearLayout) rootView, tabLayout, topBar, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
