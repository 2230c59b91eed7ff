/*
 * Binds a quick edit dialog with a FrameLayout root: an input EditText, an EditText for the
 * original text, title, action, cancel, chapter edit and toggle mode texts, several LinearLayout
 * sections and a separator. inflate builds dialog_quick_edit and passes it to bind, which finds
 * fourteen child ids in a fixed order and gives thirteen of them to the constructor. The first
 * absent id ends bind with a NullPointerException naming it; the root is cast only after every
 * lookup succeeds.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;

public final class DialogQuickEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final EditText originalEditText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView chapterEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toggleModeText;

  @NonNull
  public final View separator;

  /**
   * Stores each argument unchanged; bind is the caller that has already checked that every view is
   * non-null.
   */
  public DialogQuickEditBinding(@NonNull FrameLayout rootView, @NonNull EditText inputEditText,
      @NonNull EditText originalEditText, @NonNull LinearLayout actionsLayout,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout originalLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView actionText, @NonNull TextView cancelText, @NonNull TextView chapterEditText,
      @NonNull TextView titleText, @NonNull TextView toggleModeText, @NonNull View separator) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.originalEditText = originalEditText;
    this.actionsLayout = actionsLayout;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.containerLayout = containerLayout;
    this.originalLayout = originalLayout;
    this.titleLayout = titleLayout;
    this.actionText = actionText;
    this.cancelText = cancelText;
    this.chapterEditText = chapterEditText;
    this.titleText = titleText;
    this.toggleModeText = toggleModeText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that need a parent to become layout params are
    // dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root; attaching is then done by
    // addView, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_quick_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.et_original;
      EditText originalEditText = ViewBindings.findChildViewById(rootView, id);
      if (originalEditText == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // ll_input is checked but not stored, so a layout without it fails bind even though no field
      // refers to it.
      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_edit;
      TextView chapterEditText = ViewBindings.findChildViewById(rootView, id);
      if (chapterEditText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toggle_mode;
      TextView toggleModeText = ViewBindings.findChildViewById(rootView, id);
      if (toggleModeText == null) {
        break missingId;
      }

      // The separator is matched as a plain View, so any view type with vw_separator passes.
      id = R.id.vw_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; casting the root to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new DialogQuickEditBinding((FrameLayout) rootView, inputEditText, originalEditText,
          actionsLayout, bottomButtonsLayout, containerLayout, originalLayout, titleLayout,
          actionText, cancelText, chapterEditText, titleText, toggleModeText, separator);
    }
    // After a break, id still holds the lookup that failed: if tv_action is absent, the eight
    // earlier checks pass and the message names id/tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
