/*
 * Binds the layout of the category, author and tag screen: a QMUILinearLayout root, a QMUI top
 * bar, a TabLayout and a ViewPager. inflate builds the tree and passes it to bind, which finds
 * each view by id in a fixed order. It returns a binding only when all three are found; otherwise
 * it throws a NullPointerException naming the first missing id. The tabs and the pager are exposed
 * as separate fields, and any link between them has to be set up by the caller.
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
import com.google.android.material.tabs.TabLayout;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Category/author/tag screen: top bar, tabs and pager.
 */
public final class BookcatTagsActivityBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  /**
   * Bound from R.id.qmui_topbar, not top_bar as in some other layouts.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Public, with no checks, so a caller that builds it directly must pass real views itself.
   */
  public BookcatTagsActivityBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcatTagsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcatTagsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bookcat_tags_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcatTagsActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.qmui_topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to QMUILinearLayout; a layout with a different root type fails here.
      return new BookcatTagsActivityBinding((QMUILinearLayout) rootView, topBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
