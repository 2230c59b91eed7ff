/*
 * Wraps the FrameLayout root of the dialog_edit_text layout without looking up any children.
 * inflate builds the layout and passes it to bind, which rejects a null view and casts it.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mivavan.app.R;

/**
 * 输入框对话框 (binds no views of its own: only the root of dialog_edit_text)
 */
public final class DialogEditTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  private DialogEditTextBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static DialogEditTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the inflated root itself as the bound view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEditTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogEditTextBinding((FrameLayout) rootView);
  }
}
