/*
 * Binds a tag item layout whose QMUILinearLayout root holds a single tag name text. bind casts the
 * root, finds the tv_tag_name child and stores both; if that child is absent it throws a
 * NullPointerException naming the id.
 */
package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.R;

public final class CommonChannelConfigTagItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final TextView tagNameText;

  public CommonChannelConfigTagItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout contentLayout, @NonNull TextView tagNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagNameText = tagNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChannelConfigTagItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The root doubles as contentLayout because the child lookup never matches the root itself;
      // a root of any other type throws ClassCastException before the lookup runs.
      QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

      id = R.id.tv_tag_name;
      TextView tagNameText = ViewBindings.findChildViewById(rootView, id);
      if (tagNameText == null) {
        break missingId;
      }

      return new CommonChannelConfigTagItemBinding((QMUILinearLayout) rootView, contentLayout,
          tagNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
