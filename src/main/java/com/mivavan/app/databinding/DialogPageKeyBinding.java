/*
 * Wraps the FrameLayout root of dialog_page_key; inflate creates the layout, and bind stores it
 * after a null check and a cast.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mivavan.app.R;

/**
 * Binds no views of its own: only the root of dialog_page_key.
 */
public final class DialogPageKeyBinding implements ViewBinding {
  public final FrameLayout rootView;

  private DialogPageKeyBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPageKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPageKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens through
    // addView so that bind receives the root, not the parent. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_page_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPageKeyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogPageKeyBinding((FrameLayout) rootView);
  }
}
