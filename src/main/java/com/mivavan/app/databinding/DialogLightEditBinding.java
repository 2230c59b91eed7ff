/*
 * Binds a light edit dialog: a FrameLayout root around a card holding a title, a message, two
 * input rows with their EditTexts, a bottom row of OK and cancel texts and a separator view.
 * inflate builds dialog_light_edit and routes it through bind, which finds twelve child ids in a
 * fixed order and hands all of them to the constructor. The first absent id stops bind with a
 * NullPointerException naming it, so a binding returned by bind has no null view field.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 简单编辑框
 */
public final class DialogLightEditBinding implements ViewBinding {
  /**
   * Holds the dialog views, which bind looks up by id and hands to the constructor.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View divider;

  /**
   * Stores the arguments as given without checking them; bind is the path that ensures each one
   * was found.
   */
  public DialogLightEditBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond,
      @NonNull TextView tvOk, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.llBottomButtons = llBottomButtons;
    this.llContainer = llContainer;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvOk = tvOk;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that need a parent to become layout params are
    // dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes inflate return the layout's root
    // rather than the parent, which is the view bind expects; with attachToParent true, a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_light_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.card_container;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_first;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The separator is found as a plain View, so any view type under vw_separator satisfies this
      // check.
      id = R.id.vw_separator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast last, after all twelve lookups succeed; a root that is not a FrameLayout
      // then throws ClassCastException instead of the missing-view error.
      return new DialogLightEditBinding((FrameLayout) rootView, cardView, firstEditText, secondEditText, llBottomButtons, llContainer, llFirst, llSecond, tvOk, tvCancel, tvMessage, tvTitle, divider);
    }
    // For example, a layout without et_second passes the card and et_first checks, breaks with id
    // set to et_second, and the message ends in id/et_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
