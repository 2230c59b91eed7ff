/*
 * Binds the dialog_text_view layout: a LinearLayout root holding a Toolbar, a BadgeView and a
 * TextView. inflate builds the layout and passes it to bind. bind looks up the three children by
 * id and either returns a binding with all of them set or throws, naming the first one not found.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.mivavan.app.ui.widget.text.BadgeView;

/**
 * Text dialog: toolbar with a countdown badge, and the scrolling text.
 */
public final class DialogTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BadgeView twoStepBadgeView;

  @NonNull
  public final TextView textTextView;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private DialogTextViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull BadgeView twoStepBadgeView, @NonNull TextView textTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.twoStepBadgeView = twoStepBadgeView;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent only provides layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // A failed lookup leaves id at the view just searched; for example, if badge_view is missing,
    // id is R.id.badge_view at the break and text_view is never looked up.
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.badge_view;
      // twoStepBadgeView is bound from badge_view and must be a BadgeView; a view of another type
      // with that id fails here with ClassCastException.
      BadgeView twoStepBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (twoStepBadgeView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTextViewBinding((LinearLayout) rootView, toolbar, twoStepBadgeView, textTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
