package com.mivavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout of the extract-authors fragment.
 */
public final class ExtractauthorsFragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ExtractauthorsFragmentMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
