package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes no views.
 */
public final class ViewErrorBinding implements ViewBinding {
    // No root view is held by this binding.
    @Override
    public final View getRoot() {
        return null;
    }

}
