package com.mivavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the root layout of the duplicate-file screen and its top bar, both supplied by the caller.
 */
public final class DuplicatefileActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUITopBarLayout topBar;

    public DuplicatefileActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
