/*
 * Binds the split-rule picker layout: a QMUILinearLayout root holding a top bar container, a
 * RecyclerView of rules, and title and message texts. inflate builds the tree and delegates to
 * bind, which resolves four ids in order and returns a full binding or throws naming the first one
 * absent. The title and message are bound on their own, apart from their container, so callers can
 * set the texts without going through llTopbar. How the rule list is laid out, for example as a
 * grid, is set by the caller's layout manager.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * The chapter split rule picker: a top bar with title and message over a grid of rules.
 */
public final class ChapterResplitDialogBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  /**
   * Bound from R.id.ll_topbar; the two text fields are looked up separately rather than through
   * this container.
   */
  @NonNull
  public final QMUILinearLayout llTopbar;

  /**
   * Bound from R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopbarMessage;

  @NonNull
  public final TextView tvTopbarTitle;

  /**
   * Public with no null checks; building an instance directly skips the lookups that bind does.
   */
  public ChapterResplitDialogBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUILinearLayout llTopbar, @NonNull RecyclerView recyclerView, @NonNull TextView tvTopbarMessage, @NonNull TextView tvTopbarTitle) {
    this.rootView = rootView;
    this.llTopbar = llTopbar;
    this.recyclerView = recyclerView;
    this.tvTopbarMessage = tvTopbarMessage;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  /**
   * Returns the root typed only as View; the rootView field keeps the QMUILinearLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterResplitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterResplitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; attaching is only done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chapter_resplit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterResplitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor order, so a layout missing both text views reports
    // tv_topbar_message first.
    missingId: {
      id = R.id.ll_topbar;
      QMUILinearLayout llTopbar = ViewBindings.findChildViewById(rootView, id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_topbar_message;
      TextView tvTopbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarMessage == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      TextView tvTopbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUILinearLayout.
      return new ChapterResplitDialogBinding((QMUILinearLayout) rootView, llTopbar, recyclerView, tvTopbarMessage, tvTopbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
