/*
 * Implements ViewBinding with only a getRoot override and no fields or bind method.
 */
package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogNumberPickerBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
