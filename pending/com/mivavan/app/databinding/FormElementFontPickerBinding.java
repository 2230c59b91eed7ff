package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with no fields.
 */
public final class FormElementFontPickerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
