package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 包含一个顶部栏的Activity
 */
public final class CommonActivityBinding implements ViewBinding {
  /**
   * No bind method exists, so callers must pass the root and top bar to the constructor directly.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  public CommonActivityBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
