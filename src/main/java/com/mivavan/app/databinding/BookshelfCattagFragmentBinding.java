/*
 * Binds the category/tag sheet layout: a QMUILinearLayout root with a ViewPager for content and a
 * QMUITabSegment. inflate builds the view tree and defers to bind, which resolves the pager first
 * and the tab segment second. It throws on the first one that is absent. Wiring the segment to the
 * pager is left to the caller.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * Category/tag sheet: pager and tab segment.
 */
public final class BookshelfCattagFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  /**
   * Bound from R.id.contentViewPager.
   */
  @NonNull
  public final ViewPager contentViewPager;

  /**
   * Bound from R.id.tabSegment.
   */
  @NonNull
  public final QMUITabSegment tabSegment;

  public BookshelfCattagFragmentBinding(@NonNull QMUILinearLayout rootView, @NonNull ViewPager contentViewPager, @NonNull QMUITabSegment tabSegment) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabSegment = tabSegment;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfCattagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfCattagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so addView below is the only attach step;
    // parent may be null only when it is false.
    View root = inflater.inflate(R.layout.bookshelf_cattag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfCattagFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If contentViewPager is missing, the loop exits before tabSegment is checked, so only the
    // pager's id is reported.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      // Requires the layout root to be a QMUILinearLayout; other root types raise
      // ClassCastException here.
      return new BookshelfCattagFragmentBinding((QMUILinearLayout) rootView, contentViewPager, tabSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
