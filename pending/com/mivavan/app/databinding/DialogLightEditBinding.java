package com.mivavan.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 简单编辑框
 */
public final class DialogLightEditBinding implements ViewBinding {
  /**
   * Holds the dialog views; there is no bind method, so all fields come from the constructor.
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
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView negativeText;

  /**
   * Plain View, so any view type may be passed here.
   */
  @NonNull
  public final View divider;

  public DialogLightEditBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView positiveText, @NonNull TextView negativeText, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
