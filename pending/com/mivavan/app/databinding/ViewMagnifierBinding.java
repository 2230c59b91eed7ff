package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null here, so callers must not rely on a root view from this binding.
 */
public final class ViewMagnifierBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
