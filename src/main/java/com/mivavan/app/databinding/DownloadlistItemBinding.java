/*
 * Binds a download list row: a QMUILinearLayout root with a checkbox, an action icon and an icon,
 * a brief layout, name, date, size, status and tag texts, and a foreground view. bind looks up
 * thirteen child ids in a fixed order, keeps ten of them, reuses the root as contentLayout and
 * passes all of them to the constructor. The first missing id stops bind with a
 * NullPointerException naming it.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;
import com.mivavan.app.lib.theme.view.ThemeCheckBox;
import com.mivavan.app.ui.widget.text.CustomFontTextView;

public final class DownloadlistItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final ThemeCheckBox checkBox;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout briefLayout;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView sizeText;

  @NonNull
  public final CustomFontTextView statusText;

  @NonNull
  public final CustomFontTextView tagText;

  @NonNull
  public final View foregroundView;

  /**
   * Stores every argument as given; bind is what ensures they were found.
   */
  public DownloadlistItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ThemeCheckBox checkBox, @NonNull ImageView actionIcon, @NonNull ImageView icon,
      @NonNull LinearLayout briefLayout, @NonNull QMUILinearLayout contentLayout,
      @NonNull CustomFontTextView dateText, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView sizeText, @NonNull CustomFontTextView statusText,
      @NonNull CustomFontTextView tagText, @NonNull View foregroundView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.actionIcon = actionIcon;
    this.icon = icon;
    this.briefLayout = briefLayout;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.foregroundView = foregroundView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadlistItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cb_checkbox;
      ThemeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // cv_content, fl_icon and fl_right are looked up only as checks: none is stored, but any one
      // missing still makes bind throw.
      id = R.id.cv_content;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      // The view under fl_right must be a LinearLayout; the generic lookup returns it as that
      // type, so a view of another type there fails with ClassCastException at this assignment.
      id = R.id.fl_right;
      LinearLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_brief;
      LinearLayout briefLayout = ViewBindings.findChildViewById(rootView, id);
      if (briefLayout == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, because the child search never
      // matches the root; contentLayout and rootView are the same object, and a root of another
      // type throws ClassCastException before tv_date is checked.
      QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

      id = R.id.tv_date;
      CustomFontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      CustomFontTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomFontTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The foreground is checked as a plain View, so any view type under vw_foreground passes.
      id = R.id.vw_foreground;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      return new DownloadlistItemBinding((QMUILinearLayout) rootView, checkBox, actionIcon, icon,
          briefLayout, contentLayout, dateText, nameText, sizeText, statusText, tagText,
          foregroundView);
    }
    // Only a break reaches here; for example, a row missing tv_size passes the first nine checks,
    // and the message ends in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
