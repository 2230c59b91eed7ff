/*
 * Another ViewBinding with no fields or factory methods; getRoot supplies no view.
 */
package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BottomButtonItemTextBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
