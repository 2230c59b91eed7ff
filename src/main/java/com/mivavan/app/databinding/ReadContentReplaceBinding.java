/*
 * Inflates R.layout.read_content_replace, or wraps an existing view, keeping only its FrameLayout
 * root.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mivavan.app.R;

/**
 * Binding with no views of its own: only the root of read_content_replace.
 */
public final class ReadContentReplaceBinding implements ViewBinding {
  public final FrameLayout rootView;

  private ReadContentReplaceBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use it as a layout without a cast.
   */
  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static ReadContentReplaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReadContentReplaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps the return value the layout root. attachToParent
    // true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.read_content_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReadContentReplaceBinding bind(View rootView) {
    // A null root throws with the message rootView; a root that is not a FrameLayout throws at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ReadContentReplaceBinding((FrameLayout) rootView);
  }
}
