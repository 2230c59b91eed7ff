/*
 * Binds the fragment_chapter_reg_rule layout: a QMUILinearLayout root with a RecyclerView and a
 * QMUILinearLayout bottom menu. inflate builds the layout and passes it to bind. bind looks up the
 * two children and returns a binding, or throws for the first one missing. contentLayout is not
 * looked up at all; it is the root under a second name.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * The saved chapter rules dialog: the rule list and the bottom menu under it.
 */
public final class FragmentChapterRegRuleBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final QMUILinearLayout bottomMenu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor takes three views and fills four fields; contentLayout is the same object as
   * rootView, so a change made through either name affects the other.
   */
  public FragmentChapterRegRuleBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUILinearLayout bottomMenu, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = rootView;
    this.bottomMenu = bottomMenu;
    this.recyclerView = recyclerView;
  }

  /**
   * getRoot is typed as View, so code needing QMUILinearLayout methods on the root uses rootView
   * or contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterRegRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterRegRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; parent only lends layout parameters and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chapter_reg_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterRegRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: bottomMenu comes from ll_toolbar_holder and
      // recyclerView from rv_list. If ll_toolbar_holder is missing, that id is the one reported.
      id = R.id.ll_toolbar_holder;
      QMUILinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, or this cast throws ClassCastException.
      return new FragmentChapterRegRuleBinding((QMUILinearLayout) rootView, bottomMenu, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
