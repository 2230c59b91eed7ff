package com.mivavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout of the extract-tags fragment.
 */
public final class ExtracttagsFragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ExtracttagsFragmentMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
