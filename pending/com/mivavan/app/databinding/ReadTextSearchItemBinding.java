package com.mivavan.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search result row, a ConstraintLayout root plus one text view.
 */
public final class ReadTextSearchItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public ReadTextSearchItemBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
