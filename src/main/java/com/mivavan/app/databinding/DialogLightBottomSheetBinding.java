/*
 * Binds the dialog_light_bottom_sheet layout to fields for a header with title and message, a
 * container for action rows, a separator view and the cancel control. The private constructor
 * means bind is the only way to get an instance. inflate reaches bind after building the layout,
 * or callers pass an existing tree to bind. Either way every field is filled from a successful
 * lookup or bind throws.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

/**
 * Bottom sheet: header (title, message), the action rows, a gap and the cancel row.
 */
public final class DialogLightBottomSheetBinding implements ViewBinding {
  /**
   * The root is private here, unlike in some other bindings, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final View cancelDivider;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so instances come only from bind, and every field therefore holds a view that was
   * actually found under the root.
   */
  private DialogLightBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull LinearLayout listContainer, @NonNull View cancelDivider, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.listContainer = listContainer;
    this.cancelDivider = cancelDivider;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only lends layout parameters and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_light_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in field order and stop at the first failure; for example, if tv_title and
    // tv_cancel are both absent, the break happens with id equal to R.id.tv_title, so only
    // tv_title is reported.
    missingId: {
      id = R.id.ll_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.vw_separator;
      // cancelDivider is typed as plain View, so any kind of view with the id vw_separator
      // satisfies this lookup.
      View cancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLightBottomSheetBinding((LinearLayout) rootView, headerLayout, titleText, messageText, listContainer, cancelDivider, cancelButton);
    }
    // getResourceName yields the full name, such as package:id/tv_title, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
