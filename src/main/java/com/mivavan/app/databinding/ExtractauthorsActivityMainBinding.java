/*
 * Binds the extractauthors_activity_main layout: a ConstraintLayout root holding a QMUI top bar
 * and a message TextView. inflate builds the layout and passes it to bind. bind looks up both
 * children by id and either returns a complete binding or throws, naming the first missing one.
 * The private constructor leaves bind as the only way to get an instance.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Toolbox screen: top bar and a message.
 */
public final class ExtractauthorsActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind and both fields always hold views that were found.
   */
  private ExtractauthorsActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractauthorsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractauthorsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach (false); parent only supplies layout parameters and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.extractauthors_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractauthorsActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If top_bar is missing, id is R.id.top_bar at the break and tv_message is never searched, so
    // the message names top_bar.
    missingId: {
      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ExtractauthorsActivityMainBinding((ConstraintLayout) rootView, topBar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
