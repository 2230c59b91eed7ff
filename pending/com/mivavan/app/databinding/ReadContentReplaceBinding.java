package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with no views of its own.
 */
public final class ReadContentReplaceBinding implements ViewBinding {
    // No root view is held by this binding.
    @Override
    public final View getRoot() {
        return null;
    }

}
