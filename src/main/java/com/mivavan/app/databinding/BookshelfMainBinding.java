/*
 * Binds the bookshelf layout, whose root is a SwipeInterceptLayout. Under the root are a left-menu
 * FrameLayout, a bottom bar, a PageRefreshLayout, a QMUIEmptyView, the top bar and the shelf
 * RecyclerView. inflate creates the tree and bind resolves six ids in order, throwing with the
 * name of the first one that is missing. The root is stored twice: privately as rootView, returned
 * by getRoot, and publicly as shelfContainer, so outside code can reach the swipe layout through
 * that field.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.SwipeInterceptLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Views of the bookshelf screen: top bar, shelf list in a refresh layout with its empty view,
 * bottom button bar and the container of the left menu. The root is the swipe-aware shelf
 * container.
 */
public final class BookshelfMainBinding implements ViewBinding {
  /**
   * Private here, unlike most sibling bindings; outside code reaches the root through getRoot or
   * shelfContainer.
   */
  @NonNull
  private final SwipeInterceptLayout rootView;

  @NonNull
  public final FrameLayout flLeftMenuContainer;

  /**
   * Bound from R.id.ll_toolbar_holder, the same id used for the bar in the category list layout.
   */
  @NonNull
  public final QMUILinearLayout bottomBar;

  /**
   * Bound from R.id.page.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Bound from R.id.qmui_empty_view.
   */
  @NonNull
  public final QMUIEmptyView stateLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id; the constructor fills it with the root, so it always equals rootView.
   */
  @NonNull
  public final SwipeInterceptLayout shelfContainer;

  /**
   * There is no parameter for shelfContainer; it is derived from rootView.
   */
  public BookshelfMainBinding(@NonNull SwipeInterceptLayout rootView,
      @NonNull FrameLayout flLeftMenuContainer, @NonNull QMUILinearLayout bottomBar,
      @NonNull PageRefreshLayout refreshLayout, @NonNull QMUIEmptyView stateLayout,
      @NonNull QMUITopBarLayout topBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flLeftMenuContainer = flLeftMenuContainer;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
    // This aliasing means no child with its own id can serve as shelfContainer; changing it to a
    // child would need a new lookup in bind.
    this.shelfContainer = rootView;
  }

  @Override
  @NonNull
  public SwipeInterceptLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bookshelf_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfMainBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in constructor order; for example, if both the empty view and the
    // RecyclerView are missing, the exception names qmui_empty_view because its check comes first.
    missingId: {
      id = R.id.fl_left_menu_container;
      FrameLayout flLeftMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLeftMenuContainer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_holder;
      QMUILinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.qmui_empty_view;
      QMUIEmptyView stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.qmui_topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a SwipeInterceptLayout.
      return new BookshelfMainBinding((SwipeInterceptLayout) rootView, flLeftMenuContainer,
          bottomBar, refreshLayout, stateLayout, topBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
