package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root and text view are both TextView fields, passed in by the caller.
 */
public final class ItemTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView textView;

    public ItemTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
