package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes no views.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    // Always fails with a NullPointerException.
    @Override
    public final View getRoot() {
        throw null;
    }

}
