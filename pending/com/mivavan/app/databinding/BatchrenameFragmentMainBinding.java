package com.mivavan.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only view is the constraint root.
 */
public final class BatchrenameFragmentMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public BatchrenameFragmentMainBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
